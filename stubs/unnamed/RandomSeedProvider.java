// Stand-in for BouncyCastle's BasicEntropySourceProvider as StateSetParser reads it: the
// SecureRandom seeds are taken from.
package unnamed;

import java.security.SecureRandom;

public final class RandomSeedProvider {
    public final SecureRandom random;

    public RandomSeedProvider(SecureRandom random) {
        this.random = random;
    }
}
