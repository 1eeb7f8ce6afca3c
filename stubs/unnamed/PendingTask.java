// Stand-in for kotlinx.coroutines' DispatchedTask as the obfuscated copies name it: a task that
// resumes a continuation with the state it takes, a failure or a value, when a dispatcher runs it.
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

public abstract class PendingTask implements Runnable {
    /** Takes the state that the continuation is to be resumed with. */
    public abstract Object takeState();

    /** The failure that the state holds, or null. */
    public Throwable getExceptionalResult(Object state) {
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null;
    }

    /** The value that the state holds. */
    public Object getSuccessfulResult(Object state) {
        return state;
    }
}
