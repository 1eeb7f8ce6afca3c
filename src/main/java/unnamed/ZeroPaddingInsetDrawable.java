/*
 * An InsetDrawable that reports no padding and no minimum size of its own.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class ZeroPaddingInsetDrawable extends InsetDrawable {
    public ZeroPaddingInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @Override  // android.graphics.drawable.InsetDrawable
    public final boolean getPadding(Rect padding) {
        // Returns false without writing to the given Rect, so callers get no padding from this
        // drawable.
        return false;
    }

    @Override  // android.graphics.drawable.Drawable
    public final int getMinimumHeight() {
        // Reports -1 instead of a minimum height; getMinimumWidth does the same for width.
        return -1;
    }

    @Override  // android.graphics.drawable.Drawable
    public final int getMinimumWidth() {
        return -1;
    }
}
