// Stand-in for an obfuscated byte-array helper of the header copies.
package unnamed;

public final class ByteArrays {
    private ByteArrays() {}

    /** Writes value big-endian into bytes[offset..offset+3]. */
    public static void putInt(byte[] bytes, int value, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }
}
