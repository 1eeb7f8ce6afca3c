// Stand-in for AppCompat's R.attr theme colours as DrawableManager names them.
package unnamed;

import androidx.appcompat.R;

public final class Attrs {
    private Attrs() {}

    public static final int colorControlNormal = R.attr.colorControlNormal;
    public static final int colorControlActivated = R.attr.colorControlActivated;
}
