// Stand-in for an obfuscated library null-check helper that the library copies call.
package unnamed;

public final class NullChecks {
    private NullChecks() {}

    /** Returns value, or throws a NullPointerException naming it when it is null. */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /** Always throws a NullPointerException naming what was null. */
    public static void fail(String name) {
        throw new NullPointerException(name);
    }

    /** Throws a NullPointerException when the value is null. */
    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
