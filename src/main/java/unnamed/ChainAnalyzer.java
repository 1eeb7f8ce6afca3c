package unnamed;

/**
 * Passes the root to the superclass and adds nothing else.
 */
public final class ChainAnalyzer extends androidx.constraintlayout.solver.widgets.analyzer.b {
    public ChainAnalyzer(androidx.constraintlayout.solver.widgets.analyzer.h root) {
        super(root);
    }
}
