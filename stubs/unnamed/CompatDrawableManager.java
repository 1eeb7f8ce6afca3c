// Stand-in for the members of AppCompat's AppCompatDrawableManager that DrawableManager calls: its
// default tint mode (private in the real class) and its shared colour-filter cache.
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.appcompat.widget.AppCompatDrawableManager;

public final class CompatDrawableManager {
    private CompatDrawableManager() {}

    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    public static PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return AppCompatDrawableManager.getPorterDuffColorFilter(color, mode);
    }
}
