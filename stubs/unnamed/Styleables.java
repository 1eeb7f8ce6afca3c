// Stand-in for ConstraintLayout's R.styleable.StateSet, which StateSetParser reads its defaultState
// from. ConstraintLayout's attributes are not among the build's resources, so the set is empty and
// no defaultState is found.
package unnamed;

public final class Styleables {
    private Styleables() {}

    public static final int[] StateSet = {};
    public static final int StateSet_defaultState = 0;
}
