// Stand-in for Compose's TextUnit packing (internal there): the unit kind in the high half, the
// value's float bits in the low half.
package unnamed;

public final class UnitPacking {
    private UnitPacking() {}

    public static long pack(float value, long unitKind) {
        return unitKind | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
