// Stand-in for BouncyCastle's SecP160R2Curve as the obfuscated copies name it: the curve's prime.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecP160R2Curve;

public final class Curve160 {
    public static final BigInteger prime = SecP160R2Curve.q;

    private Curve160() {}
}
