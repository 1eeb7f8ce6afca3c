// Stand-in for an obfuscated library base class of failure handlers: told of each failure and
// asked whether the failed work is to be tried again.
package unnamed;

public abstract class FailureHandlerBase {
    public abstract void onFailure(Throwable error);

    public abstract boolean shouldRetry();
}
