// Stand-in for an obfuscated AppCompat flag that the LayoutChangeListener copy reads and does not
// use.
package unnamed;

public final class LayoutSupport {
    private LayoutSupport() {}

    public static boolean ready = true;
}
