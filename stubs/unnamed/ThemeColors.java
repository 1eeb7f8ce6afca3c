// Stand-in for Material's ColorScheme as ElevationOverlayKt reads it: the surface colours, packed.
package unnamed;

public final class ThemeColors {
    public final long surface;
    public final long surfaceTint;

    public ThemeColors(long surface, long surfaceTint) {
        this.surface = surface;
        this.surfaceTint = surfaceTint;
    }
}
