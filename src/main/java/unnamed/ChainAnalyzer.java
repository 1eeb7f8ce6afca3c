/*
 * Subclasses RootWidgetAnalyzer with no added behaviour, handing the root widget straight to the
 * base constructor.
 */
package unnamed;

public final class ChainAnalyzer extends androidx.constraintlayout.solver.widgets.analyzer.RootWidgetAnalyzer {
    public ChainAnalyzer(androidx.constraintlayout.solver.widgets.analyzer.RootWidget root) {
        super(root);
    }
}
