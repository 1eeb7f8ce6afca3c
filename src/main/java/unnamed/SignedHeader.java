/*
 * Header whose byte form is the base header's bytes with counter, flags and checksum written into
 * them.
 */
package unnamed;

public final class SignedHeader extends HeaderBase {

    public final int counter;

    public final int flags;

    public final int checksum;

    public SignedHeader(HeaderParams params) {
        super(params);
        this.counter = params.counter;
        this.flags = params.flags;
        this.checksum = params.checksum;
    }

    @Override
    public final byte[] toBytes() {
        // The base array must be long enough for the ints written at offsets 16, 20 and 24; this
        // method only overwrites those slots.
        byte[] preamble = super.toBytes();
        ByteArrays.putInt(preamble, this.counter, 16);
        ByteArrays.putInt(preamble, this.flags, 20);
        ByteArrays.putInt(preamble, this.checksum, 24);
        return preamble;
    }
}
