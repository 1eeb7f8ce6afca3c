// Stand-in for kotlinx.coroutines' updateUndispatchedCompletion (internal there, public in its
// classes) as the obfuscated copies name it. Hands on to kotlinx.coroutines.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;

public final class CoroutineContextUtils {
    private CoroutineContextUtils() {}

    /**
     * The undispatched coroutine among the continuation's callers that is to restore the old
     * thread context itself, or null.
     */
    public static UndispatchedCompletion updateUndispatchedCompletion(
            Continuation continuation, CoroutineContext context, Object oldValue) {
        UndispatchedCoroutine coroutine = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        return coroutine != null ? new UndispatchedCompletion(coroutine) : null;
    }
}
