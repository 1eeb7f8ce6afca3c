// Stand-in for the default tint mode of AppCompat's AppCompatDrawableManager (private in the real
// class), which DrawableManager and TintDelegate use.
package unnamed;

import android.graphics.PorterDuff;

public final class CompatDrawableManager {
    private CompatDrawableManager() {}

    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
}
