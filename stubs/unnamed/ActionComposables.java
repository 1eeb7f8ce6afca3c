// Stand-in for two library composables that take an action callback and that ModeDispatchAction
// restarts. They draw nothing.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class ActionComposables {
    private ActionComposables() {}

    public static void defaultContent(Function0 action, Composer composer, int changed) {
    }

    public static void alternateContent(Function0 action, Composer composer, int changed) {
    }
}
