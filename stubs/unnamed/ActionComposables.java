// Stand-in for two library composables that take an action callback and that ModeDispatchAction
// restarts. No composition runs behind a ComposerHandle here, so they draw nothing.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionComposables {
    private ActionComposables() {}

    public static void defaultContent(Function0 action, ComposerHandle composer, int changed) {
    }

    public static void alternateContent(Function0 action, ComposerHandle composer, int changed) {
    }
}
