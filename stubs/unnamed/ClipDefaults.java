// Stand-in for the Kotlin companion object that ElevationOverlayKt touches before reading the
// clip defaults; it holds nothing.
package unnamed;

public final class ClipDefaults {
    private ClipDefaults() {}

    public static final ClipDefaults companion = new ClipDefaults();
}
