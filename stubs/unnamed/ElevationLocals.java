// Stand-in for Material's LocalTonalElevationEnabled as ElevationOverlayKt reads it.
package unnamed;

public final class ElevationLocals {
    private ElevationLocals() {}

    public static final ThemeLocal TONAL_ELEVATION_ENABLED = new ThemeLocal("LocalTonalElevationEnabled");
}
