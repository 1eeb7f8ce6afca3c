// Stand-in for androidx.core's ViewCompat as the copies call it: one animator per view, kept weakly
// (the real map is private).
package unnamed

import android.view.View
import java.util.WeakHashMap

object ViewCompatHelper {
    @JvmField
    val weakViewMap = WeakHashMap<View?, ViewAnimator>()

    @JvmStatic
    fun animate(view: View?): ViewAnimator = weakViewMap.getOrPut(view) { ViewAnimator(view) }
}
