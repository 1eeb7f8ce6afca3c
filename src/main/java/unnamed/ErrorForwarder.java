/*
 * Reports each failure to its listener without the throwable, and never asks for a retry.
 */
package unnamed;

public final class ErrorForwarder extends FailureHandlerBase {
    public final FailureListener listener;

    public ErrorForwarder(FailureListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Throwable error) {
        listener.notifyFailure();
    }

    @Override
    public final boolean shouldRetry() {
        return false;
    }
}
