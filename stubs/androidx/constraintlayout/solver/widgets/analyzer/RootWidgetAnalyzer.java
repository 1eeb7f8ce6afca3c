// Stand-in for an obfuscated analyzer class of ConstraintLayout's solver that works on a root
// widget (ChainAnalyzer extends it): keeps the root it is given.
package androidx.constraintlayout.solver.widgets.analyzer;

public class RootWidgetAnalyzer {
    public final RootWidget root;

    public RootWidgetAnalyzer(RootWidget root) {
        this.root = root;
    }
}
