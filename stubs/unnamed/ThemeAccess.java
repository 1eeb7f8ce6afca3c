// Stand-in for MaterialTheme as ElevationOverlayKt reads its colour scheme from the composer.
package unnamed;

public final class ThemeAccess {
    public static final ThemeAccess INSTANCE = new ThemeAccess();

    private ThemeAccess() {}

    public static ThemeColors colors(ComposerScope composer) {
        return (ThemeColors) composer.consume(ThemeLocals.LOCAL);
    }
}
