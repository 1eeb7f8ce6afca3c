// Stand-in for DrawerLayout's private ViewDragCallback, which the copies name: the drag helper, the
// edge gravity (3 left, 5 right) and the layout it peeks a drawer of.
package androidx.drawerlayout.widget;

import androidx.customview.widget.ViewDragHelper;

public class ViewDragCallback {
    /** The gravity of the edge. */
    public final int gravity;
    /** The drag helper. */
    public ViewDragHelper dragHelper;
    /** The drawer layout. */
    public final DrawerLayout drawerLayout;

    public ViewDragCallback(DrawerLayout layout, int gravity) {
        this.drawerLayout = layout;
        this.gravity = gravity;
    }
}
