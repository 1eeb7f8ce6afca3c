/*
 * Element of a 160-bit prime field, stored as five int limbs kept below the modulus. Each
 * operation writes into a fresh five-limb array through the SecP160R2Field and Nat helpers and
 * wraps it in a new element, so operands are never modified.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecP160R2Curve;
import org.bouncycastle.math.ec.custom.sec.SecP160R2Field;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat160;
import org.bouncycastle.util.Arrays;

public class Field160Element extends FieldElement {

    public static final BigInteger prime = SecP160R2Curve.q;

    public final int[] limbs;

    public Field160Element(BigInteger x) {
        // Accepts only values with 0 ≤ x < prime; null, negative values and values at or above
        // prime fail.
        if (x == null || x.signum() < 0 || x.compareTo(prime) >= 0) {
            Failures.illegalArgument("x value invalid for SecP160R2FieldElement");
            throw null;
        }

        int[] z = Nat160.fromBigInteger(x);
        // The cheap top-limb test runs first, and the full comparison only runs when it passes; a
        // value at or above the modulus is reduced with one subtraction.
        if (z[4] == -1 && Nat160.gte(z, Field160.modulus)) {
            Nat160.subFrom(Field160.modulus, z);
        }
        this.limbs = z;
    }

    public Field160Element() {
        this.limbs = new int[5];
    }

    /**
     * Keeps the given array itself, not a copy, so callers must not change it afterwards.
     */
    public Field160Element(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final FieldElement add(FieldElement b) {
        int[] z = new int[5];
        int[] y = ((Field160Element) b).limbs;
        int c = Nat160.add(this.limbs, y, z);
        // A carry out of the five limbs, or a sum at or above the modulus, is brought back into
        // range by adding the word 21389 into z.
        if (c != 0 || (z[4] == -1 && Nat160.gte(z, Field160.modulus))) {
            Nat.addWordTo(5, 21389, z);
        }
        return new Field160Element(z);
    }

    @Override
    public final FieldElement addOne() {
        int[] z = new int[5];
        int c = Nat.inc(5, this.limbs, z);
        if (c != 0 || (z[4] == -1 && Nat160.gte(z, Field160.modulus))) {
            Nat.addWordTo(5, 21389, z);
        }
        return new Field160Element(z);
    }

    @Override
    public final FieldElement divide(FieldElement b) {
        int[] z = new int[5];
        int[] y = ((Field160Element) b).limbs;
        // Divides by multiplying this element by the inverse of b.
        Mod.checkedModOddInverse(Field160.modulus, y, z);
        SecP160R2Field.multiply(z, this.limbs, z);
        return new Field160Element(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Field160Element)) {
            return false;
        } else {
            Field160Element that = (Field160Element) obj;
            return Nat160.eq(this.limbs, that.limbs);
        }
    }

    @Override
    public final int getFieldSize() {
        return prime.bitLength();
    }

    @Override
    public final FieldElement invert() {
        int[] z = new int[5];
        Mod.checkedModOddInverse(Field160.modulus, this.limbs, z);
        return new Field160Element(z);
    }

    @Override
    public final boolean isOne() {
        return Nat160.isOne(this.limbs);
    }

    @Override
    public final int hashCode() {
        // Mixes the prime's hash with the limb hash, so equal limb arrays give equal hashes,
        // matching equals.
        return prime.hashCode() ^ Arrays.hashCode(this.limbs, 0, 5);
    }

    @Override
    public final boolean isZero() {
        return Nat160.isZero(this.limbs);
    }

    @Override
    public final FieldElement multiply(FieldElement b) {
        int[] z = new int[5];
        int[] y = ((Field160Element) b).limbs;
        SecP160R2Field.multiply(this.limbs, y, z);
        return new Field160Element(z);
    }

    @Override
    public final FieldElement negate() {
        int[] z = new int[5];
        int[] x = this.limbs;
        // Zero negates to zero rather than to the modulus, which keeps the result below the
        // modulus.
        if (Nat160.isZero(x)) {
            z[0] = 0;
            z[1] = 0;
            z[2] = 0;
            z[3] = 0;
            z[4] = 0;
        } else {
            Nat160.sub(Field160.modulus, x, z);
        }
        return new Field160Element(z);
    }

    @Override
    public final FieldElement sqrt() {
        int[] x = this.limbs;
        // Zero and one are their own square roots and are returned as is.
        if (Nat160.isZero(x) || Nat160.isOne(x)) {
            return this;
        }
        // A fixed chain of squarings and multiplications raises x to a constant power. The
        // candidate is then squared and compared with x.
        int[] x2 = new int[5];
        SecP160R2Field.square(x, x2);
        SecP160R2Field.multiply(x2, x, x2);
        int[] x4 = new int[5];
        SecP160R2Field.square(x2, x4);
        SecP160R2Field.multiply(x4, x, x4);
        int[] x5 = new int[5];
        SecP160R2Field.square(x4, x5);
        SecP160R2Field.multiply(x5, x, x5);
        int[] x10 = new int[5];
        SecP160R2Field.squareN(x5, 3, x10);
        SecP160R2Field.multiply(x10, x4, x10);
        SecP160R2Field.squareN(x10, 7, x5);
        SecP160R2Field.multiply(x5, x10, x5);
        SecP160R2Field.squareN(x5, 3, x10);
        SecP160R2Field.multiply(x10, x4, x10);
        int[] c = new int[5];
        SecP160R2Field.squareN(x10, 14, c);
        SecP160R2Field.multiply(c, x5, c);
        SecP160R2Field.squareN(c, 31, x5);
        SecP160R2Field.multiply(x5, c, x5);
        SecP160R2Field.squareN(x5, 62, c);
        SecP160R2Field.multiply(c, x5, c);
        SecP160R2Field.squareN(c, 3, x5);
        SecP160R2Field.multiply(x5, x4, x5);
        SecP160R2Field.squareN(x5, 18, x5);
        SecP160R2Field.multiply(x5, x10, x5);
        SecP160R2Field.squareN(x5, 2, x5);
        SecP160R2Field.multiply(x5, x, x5);
        SecP160R2Field.squareN(x5, 3, x5);
        SecP160R2Field.multiply(x5, x2, x5);
        SecP160R2Field.squareN(x5, 6, x5);
        SecP160R2Field.multiply(x5, x4, x5);
        SecP160R2Field.squareN(x5, 2, x5);
        SecP160R2Field.multiply(x5, x, x5);
        SecP160R2Field.square(x5, x2);

        // A mismatch means x has no square root in this field, which is reported as null.
        if (Nat160.eq(x, x2)) {
            return new Field160Element(x5);
        }
        return null;
    }

    @Override
    public final FieldElement square() {
        int[] z = new int[5];
        SecP160R2Field.square(this.limbs, z);
        return new Field160Element(z);
    }

    @Override
    public final FieldElement subtract(FieldElement b) {
        int[] z = new int[5];
        int[] y = ((Field160Element) b).limbs;
        SecP160R2Field.subtract(this.limbs, y, z);
        return new Field160Element(z);
    }

    @Override
    public final boolean testBitZero() {
        // True when the value is odd; decompression uses this to choose between a root and its
        // negation.
        return Nat160.getBit(this.limbs, 0) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat160.toBigInteger(this.limbs);
    }
}
