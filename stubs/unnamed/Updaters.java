// Stand-in for the Updater step that PermissionContent applies to a node after its key hash, which
// Compose 1.7 nodes do not have.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Updaters {
    private Updaters() {}

    /** The deferred-apply step, which Compose 1.7 nodes do not have. */
    public static void applyOnNode(ComposeContextImpl context, Function1 block) {
    }
}
