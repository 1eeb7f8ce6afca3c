// Stand-in for AppCompat's R.dimen star sizes as DrawableManager names them.
package unnamed;

import androidx.appcompat.R;

public final class Dimens {
    private Dimens() {}

    public static final int abc_star_big = R.dimen.abc_star_big;
    public static final int abc_star_medium = R.dimen.abc_star_medium;
    public static final int abc_star_small = R.dimen.abc_star_small;
}
