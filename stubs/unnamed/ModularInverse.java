// Stand-in for BouncyCastle's Mod.invert as the obfuscated copies name it: z = x^-1 modulo an odd
// modulus p, all as int limbs. Hands on to BouncyCastle's Mod.
package unnamed;

import org.bouncycastle.math.raw.Mod;

public final class ModularInverse {
    private ModularInverse() {}

    /** Throws ArithmeticException where x has no inverse (x = 0). */
    public static void invert(int[] p, int[] x, int[] z) {
        Mod.checkedModOddInverse(p, x, z);
    }
}
