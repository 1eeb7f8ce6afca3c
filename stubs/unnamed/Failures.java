// Stand-in for an obfuscated library helper that the library copies and the coroutine classes
// call to throw on a failed argument check, a failed state check, or a state they do not handle.
package unnamed;

public final class Failures {
    private Failures() {}

    /** Always throws an IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Always throws an IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Always throws an UnsupportedOperationException. */
    public static void raise() {
        throw new UnsupportedOperationException();
    }
}
