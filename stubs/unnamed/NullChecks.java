// Stand-in for the obfuscated null-check helper that the library copies call.
package unnamed;

public final class NullChecks {
    private NullChecks() {}

    /** Always throws a NullPointerException naming what was null. */
    public static void fail(String name) {
        throw new NullPointerException(name);
    }
}
