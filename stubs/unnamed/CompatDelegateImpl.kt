// Stand-in for AppCompat's AppCompatDelegateImpl as its action-mode callback reaches into it: the
// window and sub-decor, the action mode, its view, popup and fade animation.
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow

class CompatDelegateImpl(@JvmField val window: Window, @JvmField val subDecor: ViewGroup) {
    @JvmField
    var actionMode: Any? = null

    @JvmField
    var actionModeView: View? = null

    @JvmField
    var actionModePopup: PopupWindow? = null

    @JvmField
    var showActionModePopup: Runnable? = null

    @JvmField
    var fadeAnim: ViewAnimator? = null

    /** Called once an action mode has ended; the action mode view is then gone. */
    fun onActionModeDestroyed() {
        actionModeView?.visibility = View.GONE
    }
}
