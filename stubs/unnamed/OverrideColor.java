// Stand-in for the value of a Material 3 colour-override local: a packed colour, 16 when unset.
package unnamed;

public final class OverrideColor {
    public final long value;

    public OverrideColor(long value) {
        this.value = value;
    }
}
