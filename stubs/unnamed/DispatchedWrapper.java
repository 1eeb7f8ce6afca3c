// Stand-in for kotlinx.coroutines' DispatchedContinuation as the obfuscated copies name it: wraps
// the continuation to resume, with the thread-context value of its coroutine.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

public class DispatchedWrapper implements Continuation<Object> {
    public final Continuation<Object> delegate;
    /** The value that ThreadContextKt.updateThreadContext takes for the delegate's context. */
    public final Object countOrElement;

    public DispatchedWrapper(Continuation<Object> delegate) {
        this.delegate = delegate;
        this.countOrElement = ThreadContextKt.threadContextElements(delegate.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
