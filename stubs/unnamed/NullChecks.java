// Stand-in for the obfuscated null-check helper (Kotlin's parameter checks) that the copies call.
package unnamed;

public final class NullChecks {
    private NullChecks() {}

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
