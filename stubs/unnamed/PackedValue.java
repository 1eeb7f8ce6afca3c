// Stand-in for a boxed Compose value class (a packed long such as Color) as TextUnitValueMapper
// unboxes it.
package unnamed;

public final class PackedValue {
    public final long value;

    public PackedValue(long value) {
        this.value = value;
    }
}
