// Stand-in for ViewCompat's static per-view state (its WeakHashMap of view animators), which
// PlatformAdapter reads.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap<View, Object> registry = new WeakHashMap<>();

    private ViewCompatState() {}
}
