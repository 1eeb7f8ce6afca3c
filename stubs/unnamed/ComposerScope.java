// Stand-in for Compose's Composer as ElevationOverlayKt reads composition locals from it.
package unnamed;

public interface ComposerScope {
    /** The current value of the composition local. */
    Object consume(ThemeLocal local);
}
