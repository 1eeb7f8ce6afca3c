/*
 * Holds one static flag, set to true when the class loads.
 */
package unnamed;

public final class FeatureFlags {

    public static final boolean ENABLED;

    static {
        new FeatureFlags();
        ENABLED = true;
    }

    private FeatureFlags() {
    }
}
