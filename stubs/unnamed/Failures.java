// Stand-in for the obfuscated helpers that the library copies call to throw on a failed check
// (Kotlin's require/check and R8's outlined throws).
package unnamed;

public final class Failures {
    private Failures() {}

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws for a state the copy's code does not handle. */
    public static void raise() {
        throw new UnsupportedOperationException();
    }
}
