// Stand-in for BouncyCastle's Xof: a hash with an output of any length.
package unnamed;

public interface ExtendableHash extends HashFunction {
    int output(byte[] output, int offset, int length);
}
