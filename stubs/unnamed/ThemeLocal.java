// Stand-in for a Material composition local as the copies read it through a ComposerScope.
package unnamed;

public final class ThemeLocal {
    public final String name;

    public ThemeLocal(String name) {
        this.name = name;
    }
}
