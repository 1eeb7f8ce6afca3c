// Stand-in for BouncyCastle's FiniteFields as the obfuscated copies name it: the shared fields of
// characteristic 2 and 3.
package unnamed;

import java.math.BigInteger;

public final class FiniteFields {
    public static final PrimeField gf2 = new PrimeField(BigInteger.valueOf(2));
    public static final PrimeField gf3 = new PrimeField(BigInteger.valueOf(3));

    private FiniteFields() {}
}
