/*
 * Curve base that picks its field from the given characteristic and decompresses points from an
 * x-coordinate and the parity of y.
 */
package unnamed;

import java.math.BigInteger;

public abstract class PrimeFieldCurve extends CurveBase {

    public PrimeFieldCurve(BigInteger characteristic) {
        super(selectField(characteristic));
    }

    private static PrimeField selectField(BigInteger characteristic) {
        PrimeField field;
        int bitLength = characteristic.bitLength();
        // signum rejects zero and negatives, and a bitLength under 2 rejects 1.
        if (characteristic.signum() <= 0 || bitLength < 2) {
            Failures.illegalArgument("'characteristic' must be >= 2");
            throw null;
        }
        // A two-bit characteristic is 2 or 3, which map to the shared gf2 and gf3 instances;
        // larger values get a new PrimeField.
        if (bitLength < 3) {
            int value = characteristic.intValue();
            if (value == 2) {
                field = FiniteFields.gf2;
            } else if (value == 3) {
                field = FiniteFields.gf3;
            } else {
                field = new PrimeField(characteristic);
            }
        } else {
            field = new PrimeField(characteristic);
        }
        return field;
    }

    @Override
    public final CurvePoint decompressPoint(int yBit, BigInteger x) {
        FieldElement X = fromBigInteger(x);
        // Takes the square root of x³ + a·x + b; a null root means x has no point on the curve.
        FieldElement beta = X.square().add(coefficientA).multiply(X).add(coefficientB).sqrt();
        if (beta != null) {
            // Negates the root when its low bit differs from the requested yBit, so the returned y
            // has that parity.
            return createRawPoint(X, beta.testBitZero() != (yBit == 1) ?
                    beta.negate() : beta, true);
        }
        Failures.illegalArgument("Invalid point compression");
        return null;
    }
}
