// Stand-in for DrawerLayout's private ViewDragCallback under the obfuscated name that the copies
// give it: the drag helper, the edge gravity (3 left, 5 right) and the layout it peeks a drawer
// of. The short names are the copies'.
package androidx.drawerlayout.widget;

import androidx.customview.widget.ViewDragHelper;

public class a {
    /** The gravity of the edge. */
    public final int a;
    /** The drag helper. */
    public ViewDragHelper b;
    /** The drawer layout. */
    public final DrawerLayout d;

    public a(DrawerLayout layout, int gravity) {
        this.d = layout;
        this.a = gravity;
    }
}
