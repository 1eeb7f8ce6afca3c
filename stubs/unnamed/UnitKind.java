// Stand-in for Compose's TextUnitType packing: the unit kind in the high 32 bits of a TextUnit
// (sp = 1, em = 2, 0 = unspecified).
package unnamed;

public final class UnitKind {
    public static final long SCALED = 1L << 32;
    public static final long RELATIVE = 2L << 32;

    private UnitKind() {}

    public static boolean same(long a, long b) {
        return a == b;
    }
}
