// Stand-in for a boxed Compose Color (a value class around a packed long).
package unnamed;

public final class PackedColor {
    public final long value;

    public PackedColor(long value) {
        this.value = value;
    }
}
