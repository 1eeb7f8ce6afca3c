package unnamed

import android.util.Log

// The view models' one-off side effects (udf/side_effect_wrapper, ComposeExt.CollectSideEffect).

/** A view model whose side effects a screen collects (CollectSideEffect). */
interface SideEffectHost

/** A side-effect host whose state value carries the side-effect stream (a SideEffectWrapper). */
abstract class SideEffectHostImpl : androidx.lifecycle.ViewModel(), SideEffectHost {
    abstract val state: kotlinx.coroutines.flow.StateFlow<*>
}

/** One side effect on its way to the screen. */
class SideEffectHolder(val sideEffect: Any?)

class UdfLogger(val tag: String)

fun UdfLogger.logMessage(method: String, message: String) {
    Log.d(tag, "$method: $message")
}
