// Stand-in for AppCompat's SupportActionModeWrapper.CallbackWrapper: a platform ActionMode.Callback
// with AppCompat's action modes wrapped for it, and the menus wrapped so far.
package unnamed

import android.content.Context
import android.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper

class ActionModeCallbackWrapper(@JvmField val context: Any, @JvmField val callback: Any) {
    @JvmField
    val menus = LookupMap()

    fun wrap(mode: CompatActionMode): ActionMode = SupportActionModeWrapper(context as Context, mode)
}
