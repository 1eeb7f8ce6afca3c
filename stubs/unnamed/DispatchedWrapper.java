// Stand-in for kotlinx.coroutines' DispatchedContinuation as the obfuscated copies name it: wraps
// the continuation to resume, with the thread-context value of its coroutine.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class DispatchedWrapper implements ResumableContinuation {
    public final ResumableContinuation delegate;
    /** The value that ThreadContextUtils.updateThreadContext takes for the delegate's context. */
    public final Object countOrElement;

    public DispatchedWrapper(ResumableContinuation delegate) {
        this.delegate = delegate;
        this.countOrElement = ThreadContextUtils.threadContextElements(delegate.getContext());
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
