// Stand-in for kotlinx.coroutines' UndispatchedCoroutine (internal there) as the obfuscated copies
// name it: the completion of an undispatched coroutine, which may keep the thread context that was
// set for it until it completes. Hands on to kotlinx.coroutines' own.
package unnamed;

import kotlinx.coroutines.UndispatchedCoroutine;

public final class UndispatchedCompletion {
    public final UndispatchedCoroutine coroutine;

    public UndispatchedCompletion(UndispatchedCoroutine coroutine) {
        this.coroutine = coroutine;
    }

    /** True when the caller is to restore the thread context now. */
    public boolean clearThreadContext() {
        return coroutine.clearThreadContext();
    }
}
