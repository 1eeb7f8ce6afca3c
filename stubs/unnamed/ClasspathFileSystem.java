// Stand-in for okio's ResourceFileSystem (internal there) as the library copies use it: the class
// loader whose resources it serves, the system file system it reads them from, and the root path.
package unnamed;

import okio.FileSystem;
import okio.Path;

public class ClasspathFileSystem {
    public static final ClasspathFileSystemCompanion companion = new ClasspathFileSystemCompanion();
    public static final Path root = Path.get("/");

    public final ClassLoader classLoader;
    public final FileSystem systemFileSystem;

    public ClasspathFileSystem(ClassLoader classLoader, FileSystem systemFileSystem) {
        this.classLoader = classLoader;
        this.systemFileSystem = systemFileSystem;
    }
}
