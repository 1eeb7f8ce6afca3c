// Stand-in for an obfuscated analyzer class of ConstraintLayout's solver that works on a root
// widget (ChainAnalyzer extends it): keeps the root it is given.
package androidx.constraintlayout.solver.widgets.analyzer;

public class b {
    public final h root;

    public b(h root) {
        this.root = root;
    }
}
