// Stand-in for BouncyCastle's ECPoint as the obfuscated copies name it: a point of an elliptic curve
// by its affine coordinates.
package unnamed;

public class CurvePoint {
    public final CurveBase curve;
    public final FieldElement x;
    public final FieldElement y;

    public CurvePoint(CurveBase curve, FieldElement x, FieldElement y) {
        this.curve = curve;
        this.x = x;
        this.y = y;
    }
}
