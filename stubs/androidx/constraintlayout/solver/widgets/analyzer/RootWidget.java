// Stand-in for an obfuscated class of ConstraintLayout's solver: the root widget that a layout
// analysis runs over (a container of constraint widgets).
package androidx.constraintlayout.solver.widgets.analyzer;

public class RootWidget {}
