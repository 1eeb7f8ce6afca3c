// Stand-in for AndroidX's WindowInsetsCompat under the name PlatformAdapter uses: its system
// window insets, read from a real WindowInsetsCompat.
package unnamed;

import androidx.core.view.WindowInsetsCompat;

@SuppressWarnings("deprecation")
public final class InsetsCompat {
    public final WindowInsetsCompat insets;

    public InsetsCompat(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int leftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int rightInset() {
        return insets.getSystemWindowInsetRight();
    }

    public int bottomInset() {
        return insets.getSystemWindowInsetBottom();
    }
}
