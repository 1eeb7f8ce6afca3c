// Stand-in for androidx.core's ViewCompat as the copies call it: one animator per view, kept weakly,
// and insets requests handed on to ViewCompat.
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import java.util.WeakHashMap

object ViewCompatHelper {
    @JvmField
    val weakViewMap = WeakHashMap<View?, ViewAnimator>()

    @JvmField
    val impl = Impl()

    @JvmStatic
    fun animate(view: View?): ViewAnimator = weakViewMap.getOrPut(view) { ViewAnimator(view) }

    class Impl {
        fun requestApplyInsets(view: View) {
            ViewCompat.requestApplyInsets(view)
        }
    }
}
