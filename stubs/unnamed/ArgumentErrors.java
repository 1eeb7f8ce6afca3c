// Stand-in for an obfuscated library helper that the library copies call to throw on a failed
// argument check (Compose's requirePrecondition).
package unnamed;

public final class ArgumentErrors {
    private ArgumentErrors() {}

    /** Always throws an IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
