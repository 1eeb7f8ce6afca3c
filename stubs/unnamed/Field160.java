// Stand-in for BouncyCastle's SecP160R2Field as the obfuscated copies name it: arithmetic on
// five-limb values modulo the secp160r2 prime. Hands on to BouncyCastle's own.
package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecP160R2Curve;
import org.bouncycastle.math.ec.custom.sec.SecP160R2Field;
import org.bouncycastle.math.raw.Nat160;

public final class Field160 {
    /** The prime, as five limbs. */
    public static final int[] modulus = Nat160.fromBigInteger(SecP160R2Curve.q);

    private Field160() {}

    public static void multiply(int[] x, int[] y, int[] z) {
        SecP160R2Field.multiply(x, y, z);
    }

    public static void square(int[] x, int[] z) {
        SecP160R2Field.square(x, z);
    }

    /** Squares x n times into z. */
    public static void squareN(int n, int[] x, int[] z) {
        SecP160R2Field.squareN(x, n, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        SecP160R2Field.subtract(x, y, z);
    }
}
