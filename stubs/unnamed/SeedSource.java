// Stand-in for the entropy source interface that StateSetParser implements (BouncyCastle's
// EntropySource under other names): a seed and its size in bits.
package unnamed;

public interface SeedSource {
    byte[] getSeed();

    int getBitCount();
}
