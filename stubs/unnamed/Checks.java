// Stand-in for an obfuscated library helper that throws on a state that must not happen.
package unnamed;

public final class Checks {
    private Checks() {}

    /** Always throws an IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
