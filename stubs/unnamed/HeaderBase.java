// Stand-in for the obfuscated base class of the header copies: its byte form is the base bytes of
// its parameters, with room after the first 16 bytes for the three ints of a signed header.
package unnamed;

import java.util.Arrays;

public class HeaderBase {
    public final byte[] base;

    public HeaderBase(HeaderParams params) {
        this.base = params.base;
    }

    /** A new 28-byte array: the base bytes (up to 16), then zeros. */
    public byte[] toBytes() {
        byte[] bytes = new byte[28];
        System.arraycopy(base, 0, bytes, 0, Math.min(16, base.length));
        return bytes;
    }
}
