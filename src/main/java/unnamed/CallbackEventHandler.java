/*
 * Compose modifier node that handles each event by passing its EventScope to callback, which must
 * be set first.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class CallbackEventHandler extends Modifier.Node implements EventHandlerNode {
    public Function1 callback;

    @Override
    public final void onEvent(EventScope scope) {
        this.callback.invoke(scope);
    }
}
