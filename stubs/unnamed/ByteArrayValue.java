// Stand-in for the byte-array value that the obfuscated kotlinx.serialization copy builds (Kotlin
// boxes a ByteArray there): holds the bytes.
package unnamed;

public final class ByteArrayValue {
    public final byte[] bytes;

    public ByteArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }
}
