// Stand-in for BouncyCastle's Arrays.hashCode(int[], int, int) as the obfuscated copies name it.
package unnamed;

import org.bouncycastle.util.Arrays;

public final class IntArrays {
    private IntArrays() {}

    /** The hash of the first len ints of data. */
    public static int hash(int[] data, int len) {
        return Arrays.hashCode(data, 0, len);
    }
}
