// Stand-in for androidx.transition.ChangeClipBounds' empty-clip sentinel, which the real class keeps
// package-private: the Rect recorded for a view that has no clip bounds.
package unnamed;

import android.graphics.Rect;

public final class ChangeClipBounds {
    private ChangeClipBounds() {}

    public static final Rect NO_CLIP = new Rect();
}
