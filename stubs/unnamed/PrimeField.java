// Stand-in for BouncyCastle's PrimeField (package-private there): the field of integers modulo a
// prime characteristic.
package unnamed;

import java.math.BigInteger;

public class PrimeField {
    public final BigInteger characteristic;

    public PrimeField(BigInteger characteristic) {
        this.characteristic = characteristic;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this
                || obj instanceof PrimeField && characteristic.equals(((PrimeField) obj).characteristic);
    }

    @Override
    public int hashCode() {
        return characteristic.hashCode();
    }
}
