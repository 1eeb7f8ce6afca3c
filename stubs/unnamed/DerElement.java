// Stand-in for BouncyCastle's ASN1Primitive as the library copies use it: encodes itself into a
// DER output.
package unnamed;

public interface DerElement {
    void encodeTo(DerOutput output);
}
