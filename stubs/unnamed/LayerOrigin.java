// Stand-in for Compose's TransformOrigin companion as ElevationOverlayKt reads it: the centre,
// packed as two float halves (0.5, 0.5).
package unnamed;

public final class LayerOrigin {
    private LayerOrigin() {}

    public static final LayerOrigin companion = new LayerOrigin();
    public static final long CENTER = ((long) Float.floatToRawIntBits(0.5F) << 32)
            | (Float.floatToRawIntBits(0.5F) & 0xffffffffL);
}
