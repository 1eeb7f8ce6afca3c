// Stand-in for okio's ZipEntry (internal there): one entry of a zip's central directory.
package unnamed;

import okio.Path;

/**
 * Unlike okio's ZipEntry, this stub keeps no entry comment or modification time.
 */
public final class ZipEntryRecord {
    public final Path canonicalPath;
    public final boolean isDirectory;
    public final int compressionMethod;
    public final long crc;
    public final long compressedSize;
    public final long size;
    public final long offset;

    public ZipEntryRecord(Path canonicalPath, boolean isDirectory, int compressionMethod, long crc,
            long compressedSize, long size, long offset) {
        this.canonicalPath = canonicalPath;
        this.isDirectory = isDirectory;
        this.compressionMethod = compressionMethod;
        this.crc = crc;
        this.compressedSize = compressedSize;
        this.size = size;
        this.offset = offset;
    }
}
