// Stand-in for Compose's ProvidableCompositionLocal as the copies hold one: a real composition
// local inside.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LocalValueHolder {
    public final ProvidableCompositionLocal local;

    public LocalValueHolder(ProvidableCompositionLocal local) {
        this.local = local;
    }
}
