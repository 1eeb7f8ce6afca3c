// Stand-in for Material's LocalColorScheme as the copies name it.
package unnamed;

public final class ThemeLocals {
    private ThemeLocals() {}

    public static final ThemeLocal LOCAL = new ThemeLocal("LocalColorScheme");
}
