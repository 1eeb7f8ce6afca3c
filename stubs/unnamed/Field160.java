// Stand-in for BouncyCastle's SecP160R2Field.P (package-private there) as the obfuscated copies
// name it: the secp160r2 prime as five limbs.
package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecP160R2Curve;
import org.bouncycastle.math.raw.Nat160;

public final class Field160 {
    /** The prime, as five limbs. */
    public static final int[] modulus = Nat160.fromBigInteger(SecP160R2Curve.q);

    private Field160() {}
}
