// Stand-in for the obfuscated helper that boxes a packed long for saving.
package unnamed;

public final class ValueBoxing {
    private ValueBoxing() {}

    public static Object box(long value) {
        return Long.valueOf(value);
    }
}
