// Stand-in for the obfuscated Compose helpers that create composition locals; hands on to
// staticCompositionLocalOf.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

import kotlin.jvm.functions.Function0;

public final class LocalValues {
    private LocalValues() {}

    /** A static composition local whose default comes from the factory. */
    public static LocalValueHolder create(Function0 defaultFactory) {
        return new LocalValueHolder(CompositionLocalKt.staticCompositionLocalOf(defaultFactory));
    }
}
