/*
 * Contract for reading a density from a context wrapper, with one shared default implementation.
 */
package unnamed;

import android.content.ContextWrapper;

public interface ContextDensity {
    float getDensity(ContextWrapper context);

    public DensityDefaults DEFAULT_DENSITY = DensityDefaults.INSTANCE;
}
