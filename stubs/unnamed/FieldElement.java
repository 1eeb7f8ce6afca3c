// Stand-in for BouncyCastle's ECFieldElement as the obfuscated copies name it: an element of the
// finite field of a curve, with the field operations that the copies override and call.
package unnamed;

import java.math.BigInteger;

public abstract class FieldElement {
    public abstract BigInteger toBigInteger();

    public abstract int getFieldSize();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement addOne();

    public abstract FieldElement subtract(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement negate();

    public abstract FieldElement square();

    public abstract FieldElement invert();

    /** The square root, or null where the element has none. */
    public abstract FieldElement sqrt();

    public boolean isOne() {
        return toBigInteger().equals(BigInteger.ONE);
    }

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    /** True when the element, as an integer, is odd. */
    public boolean testBitZero() {
        return toBigInteger().testBit(0);
    }
}
