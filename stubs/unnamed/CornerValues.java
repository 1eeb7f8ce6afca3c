// Stand-in for the obfuscated holder of the current corner size that ShapeTokens reads; square
// corners unless set.
package unnamed;

public final class CornerValues {
    private CornerValues() {}

    public static CornerValue current = new CornerValue(0.0F);
}
