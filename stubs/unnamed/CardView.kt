// Stand-in for androidx.cardview's CardView as CompositeHelper's card delegate reaches into it: its
// shadow bounds (d), content padding (c) and the frame padding it sets (a), all package-private in
// the real view, whose own setPadding does nothing.
package unnamed

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout

class CardView(context: Context) : FrameLayout(context) {
    @JvmField
    val d = Rect()

    @JvmField
    val c = Rect()

    companion object {
        @JvmStatic
        fun a(view: CardView, left: Int, top: Int, right: Int, bottom: Int) {
            view.setPadding(left, top, right, bottom)
        }
    }
}
