// Stand-in for an obfuscated library helper that the library copies and the decompiled coroutines
// call to throw on a failed precondition (Kotlin's require/check helpers).
package unnamed;

public final class CoroutineErrorHandler {
    private CoroutineErrorHandler() {}

    /** Always throws an IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
