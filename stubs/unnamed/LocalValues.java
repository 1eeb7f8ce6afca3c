// Stand-in for the obfuscated Compose helpers that create composition locals; hands on to
// staticCompositionLocalOf. read stands in for currentValueOf: the value a node holds under a
// local's key, null when it holds none.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

import kotlin.jvm.functions.Function0;

public final class LocalValues {
    private LocalValues() {}

    /** A static composition local whose default comes from the factory. */
    public static LocalValueHolder create(Function0 defaultFactory) {
        return new LocalValueHolder(CompositionLocalKt.staticCompositionLocalOf(defaultFactory));
    }

    public static Object read(TintedNode node, Object key) {
        return node.locals.get(key);
    }
}
