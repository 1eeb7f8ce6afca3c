// Stand-in for androidx.cardview's CardView as CompositeHelper's card delegate reaches into it: its
// shadow bounds, content padding and the frame padding it sets, all package-private in the real
// view, whose own setPadding does nothing.
package unnamed

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout

class CardView(context: Context) : FrameLayout(context) {
    @JvmField
    val shadowBounds = Rect()

    @JvmField
    val contentPadding = Rect()

    companion object {
        @JvmStatic
        fun setFramePadding(view: CardView, left: Int, top: Int, right: Int, bottom: Int) {
            view.setPadding(left, top, right, bottom)
        }
    }
}
