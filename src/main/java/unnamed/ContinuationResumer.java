/*
 * Delivers a finished task's outcome to a coroutine continuation. The task's state becomes a
 * success or failure result, which is then resumed either directly or, for a dispatched wrapper,
 * inside the wrapper's thread context.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class ContinuationResumer {
    // Resumes the continuation with the task's outcome; when resuming in place the thread context is updated and restored around the call.
    public static final void resume(PendingTask outcome, Continuation<Object> actual, boolean isContinuation) {
        Object result;
        // The state is taken once and used for both the exception check and the success value.
        Object state = outcome.takeState();
        Throwable throwable = outcome.getExceptionalResult(state);
        if (throwable != null) {
            result = ResultKt.createFailure(throwable);
        } else {
            result = outcome.getSuccessfulResult(state);
        }
        if (isContinuation) {
            // The caller must pass a DispatchedWrapper when isContinuation is true, or this cast
            // fails.
            DispatchedWrapper dispatched = (DispatchedWrapper) actual;
            Continuation<Object> continuation = dispatched.delegate;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext coroutineContext = continuation.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, countOrElement);
            // An undispatched completion is looked up only when updating the context actually
            // installed thread elements.
            UndispatchedCoroutine<?> completion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(continuation, coroutineContext, oldValue) : null;
            try {
                continuation.resumeWith(result);
            }
            catch (Throwable throwable2) {
                // If the completion keeps the context (clearThreadContext returns false), it
                // restores the context later, so restoring here is skipped; the exception is
                // rethrown either way.
                if (completion == null || completion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
                }
                throw throwable2;
            }
            // On normal return the same rule decides whether to restore here.
            if (completion != null && !completion.clearThreadContext()) {
                return;
            }
            ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
            return;
        }
        actual.resumeWith(result);
    }
}
