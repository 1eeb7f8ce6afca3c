// Stand-in for the obfuscated Compose corner size that ShapeTokens reads: a corner radius in dp.
package unnamed;

public final class CornerValue {
    public final float radius;

    public CornerValue(float radius) {
        this.radius = radius;
    }
}
