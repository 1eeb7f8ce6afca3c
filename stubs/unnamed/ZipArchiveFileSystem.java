// Stand-in for okio's ZipFileSystem as the library copies build it: a zip file, the file system it
// lies on and the index of its entries by path.
package unnamed;

import java.util.Map;

import okio.FileSystem;
import okio.Path;

public final class ZipArchiveFileSystem {
    public final Path zipPath;
    public final FileSystem fileSystem;
    public final Map<Path, ZipEntryRecord> entries;

    public ZipArchiveFileSystem(Path zipPath, FileSystem fileSystem, Map<Path, ZipEntryRecord> entries) {
        this.zipPath = zipPath;
        this.fileSystem = fileSystem;
        this.entries = entries;
    }
}
