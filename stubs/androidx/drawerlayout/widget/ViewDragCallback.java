// Stand-in for DrawerLayout's private ViewDragCallback, which the copies name: the drag helper, the
// edge gravity (3 left, 5 right) and the layout it peeks a drawer of. The short field names are
// the copies'.
package androidx.drawerlayout.widget;

import androidx.customview.widget.ViewDragHelper;

public class ViewDragCallback {
    /** The gravity of the edge. */
    public final int a;
    /** The drag helper. */
    public ViewDragHelper b;
    /** The drawer layout. */
    public final DrawerLayout d;

    public ViewDragCallback(DrawerLayout layout, int gravity) {
        this.d = layout;
        this.a = gravity;
    }
}
