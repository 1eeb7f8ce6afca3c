// Stand-in for an obfuscated library helper that decompiled coroutines call to throw on a state
// they never reach (Kotlin's "call to 'resume' before 'invoke'" check).
package unnamed;

public final class Errors {
    private Errors() {}

    /** Always throws an IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
