// Stand-in for androidx.transition.ChangeClipBounds' empty-clip sentinel (S0 in the
// ClipBoundsListener copy), which the real class keeps package-private: the Rect recorded for a
// view that has no clip bounds.
package unnamed;

import android.graphics.Rect;

public final class ChangeClipBounds {
    private ChangeClipBounds() {}

    public static final Rect S0 = new Rect();
}
