// Stand-in for the obfuscated parameter holder that the header copies are built from: the base
// header bytes and the counter, flags and checksum that a signed header adds.
package unnamed;

public class HeaderParams {
    /** The base header: its first 16 bytes are copied in front of the signed fields. */
    public byte[] base = new byte[16];
    public int counter;
    public int flags;
    public int checksum;
}
