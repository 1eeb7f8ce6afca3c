// Stand-in for BouncyCastle's ECCurve as the obfuscated copies name it: a curve
// y^2 = x^3 + a*x + b over a field, which makes its field elements and points and decompresses
// points.
package unnamed;

import java.math.BigInteger;

public abstract class CurveBase {
    public final PrimeField field;
    public FieldElement coefficientA;
    public FieldElement coefficientB;

    public CurveBase(PrimeField field) {
        this.field = field;
    }

    public abstract FieldElement fromBigInteger(BigInteger x);

    /** A point from its coordinates, made without checking that it lies on the curve. */
    public abstract CurvePoint createRawPoint(FieldElement x, FieldElement y, boolean withCompression);

    /** The point with this x-coordinate whose y has the parity yBit. */
    public abstract CurvePoint decompressPoint(int yBit, BigInteger x);
}
