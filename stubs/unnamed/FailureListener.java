// Stand-in for an obfuscated library listener that is told that a failure happened.
package unnamed;

public interface FailureListener {
    void notifyFailure();
}
