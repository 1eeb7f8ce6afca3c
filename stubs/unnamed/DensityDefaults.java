// Stand-in for the obfuscated default density source that ContextDensity shares: the display
// density of the context's resources.
package unnamed;

import android.content.ContextWrapper;

public final class DensityDefaults implements ContextDensity {
    public static final DensityDefaults INSTANCE = new DensityDefaults();

    private DensityDefaults() {}

    @Override
    public float getDensity(ContextWrapper context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
