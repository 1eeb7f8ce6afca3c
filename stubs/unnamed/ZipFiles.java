// Stand-in for okio's zip reading helpers (internal there): a central directory entry as read from
// the zip, the index of entries by path, and the hex form of a signature.
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;
import okio.Path;

public final class ZipFiles {
    private static final int CENTRAL_FILE_HEADER_SIGNATURE = 0x02014b50;
    private static final long MAX_32 = 0xffffffffL;

    private ZipFiles() {}

    public static String toHexString(int value) {
        return "0x" + Integer.toHexString(value);
    }

    /** Reads one central directory file header; zip64 sizes and offset come from its extra field. */
    public static ZipEntryRecord readEntry(BufferedSource source) throws IOException {
        int signature = source.readIntLe();
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw new IOException("bad zip: expected " + toHexString(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + toHexString(signature));
        }
        // Version made by, version needed and flags.
        source.skip(6);
        int compressionMethod = source.readShortLe() & 0xffff;
        // Modification time and date.
        source.skip(4);
        long crc = source.readIntLe() & MAX_32;
        long compressedSize = source.readIntLe() & MAX_32;
        long size = source.readIntLe() & MAX_32;
        int nameSize = source.readShortLe() & 0xffff;
        int extraSize = source.readShortLe() & 0xffff;
        int commentSize = source.readShortLe() & 0xffff;
        // Disk number, internal and external attributes.
        source.skip(8);
        long offset = source.readIntLe() & MAX_32;
        String name = source.readUtf8(nameSize);
        int extraRead = 0;
        while (extraRead < extraSize) {
            int headerId = source.readShortLe() & 0xffff;
            int dataSize = source.readShortLe() & 0xffff;
            int dataRead = 0;
            if (headerId == 1) {
                if (size == MAX_32 && dataRead + 8 <= dataSize) {
                    size = source.readLongLe();
                    dataRead += 8;
                }
                if (compressedSize == MAX_32 && dataRead + 8 <= dataSize) {
                    compressedSize = source.readLongLe();
                    dataRead += 8;
                }
                if (offset == MAX_32 && dataRead + 8 <= dataSize) {
                    offset = source.readLongLe();
                    dataRead += 8;
                }
            }
            source.skip(dataSize - dataRead);
            extraRead += 4 + dataSize;
        }
        source.skip(commentSize);
        Path canonicalPath = Path.get("/").resolve(name);
        return new ZipEntryRecord(canonicalPath, name.endsWith("/"), compressionMethod, crc, compressedSize, size, offset);
    }

    public static Map<Path, ZipEntryRecord> buildIndex(List<ZipEntryRecord> entries) {
        Map<Path, ZipEntryRecord> index = new LinkedHashMap<>();
        for (ZipEntryRecord entry : entries) {
            index.put(entry.canonicalPath, entry);
        }
        return index;
    }
}
