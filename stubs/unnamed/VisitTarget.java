// Stand-in for BouncyCastle's ASN1Encodable as the library copies use it: its primitive form
// (root) writes itself to an output.
package unnamed;

public interface VisitTarget {
    Root root();

    interface Root {
        void visit(TypedWrapper output);
    }
}
