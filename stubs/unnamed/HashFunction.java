// Stand-in for BouncyCastle's Digest as StateSetParser feeds it: update, then finish into an
// output array at an offset.
package unnamed;

public interface HashFunction {
    void update(byte[] input, int offset, int length);

    int finish(int offset, byte[] output);
}
