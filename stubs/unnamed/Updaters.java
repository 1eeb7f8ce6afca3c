// Stand-in for Compose's Updater as PermissionContent names it: sets the node's measure policy,
// locals, key hash and modifier through the real Updater (Updater.kt).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Updaters {
    private Updaters() {}

    public static void set(ComposeContextImpl context, Object value, Function2 block) {
        Object real = value;
        if (value instanceof RowMeasurePolicy) real = ((RowMeasurePolicy) value).getPolicy();
        if (value instanceof LocalMap) real = ((LocalMap) value).getMap();
        if (value instanceof UiModifier) real = ((UiModifier) value).modifier;
        Updater.set(context.composer, real, block);
    }

    public static void setKeyHash(ComposeContextImpl context, Integer keyHash, Function2 block) {
        Updater.setKeyHash(context.composer, keyHash, block);
    }

    /** The deferred-apply step, which Compose 1.7 nodes do not have. */
    public static void applyOnNode(ComposeContextImpl context, Function1 block) {
    }
}
