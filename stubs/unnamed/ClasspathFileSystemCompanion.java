// Stand-in for the companion of okio's ResourceFileSystem: which zip entries it serves (class files
// are left out).
package unnamed;

import okio.Path;

public final class ClasspathFileSystemCompanion {
    public static boolean keepPath(ClasspathFileSystemCompanion companion, Path path) {
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
