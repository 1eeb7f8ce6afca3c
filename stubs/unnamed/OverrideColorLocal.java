// Stand-in for the key of a Material 3 composition local that overrides a component's colour.
package unnamed;

public final class OverrideColorLocal {
    public static final Object KEY = new Object();

    private OverrideColorLocal() {}
}
