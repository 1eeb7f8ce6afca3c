// Stand-in for Compose's TextUnit.Unspecified: no unit kind and a NaN value.
package unnamed;

public final class SizedUnit {
    public static final long UNSPECIFIED = UnitPacking.pack(Float.NaN, 0L);

    private SizedUnit() {}
}
