// Stand-in for the obfuscated animation listener class the copies pass by kind. Kind 2 ends the
// fade-out of CompositeHelper's action mode view: the view is hidden, its popup dismissed, the
// fade dropped and the sub-decor's insets requested again.
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

class ViewListenerTask(@JvmField val kind: Int, @JvmField val target: Any?) : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {
    }

    override fun onAnimationEnd(view: View) {
        if (kind == 2) {
            val delegate = (target as CompositeHelper).secondary as CompatDelegateImpl
            delegate.actionModeView?.visibility = View.GONE
            delegate.actionModePopup?.dismiss()
            delegate.fadeAnim?.setListener(null)
            delegate.fadeAnim = null
            ViewCompat.requestApplyInsets(delegate.subDecor)
        }
    }

    override fun onAnimationCancel(view: View) {
    }
}
