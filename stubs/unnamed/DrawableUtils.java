// Stand-in for AppCompat's DrawableUtils.fixDrawable (package-private in the real library): on API
// 29 and 30 a ColorStateListDrawable is pushed through a state change so that it picks up its
// colour.
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableUtils {
    private DrawableUtils() {}

    public static void prepare(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 31
                && "android.graphics.drawable.ColorStateListDrawable".equals(drawable.getClass().getName())) {
            int[] state = drawable.getState();
            drawable.setState(state.length == 0 ? new int[] {android.R.attr.state_checked} : new int[0]);
            drawable.setState(state);
        }
    }
}
