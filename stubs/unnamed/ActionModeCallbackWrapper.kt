// Stand-in for AppCompat's SupportActionModeWrapper.CallbackWrapper: a platform ActionMode.Callback
// with AppCompat's action modes wrapped for it, and the menus wrapped so far.
package unnamed

import android.content.Context
import android.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.collection.SimpleArrayMap

class ActionModeCallbackWrapper(@JvmField val context: Any, @JvmField val callback: Any) {
    @JvmField
    val menus = SimpleArrayMap<Any?, Any?>()

    fun wrap(mode: androidx.appcompat.view.ActionMode): ActionMode = SupportActionModeWrapper(context as Context, mode)
}
