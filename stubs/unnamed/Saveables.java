// Stand-in for rememberSaveable as PermissionContent names it.
package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.jvm.functions.Function0;

public final class Saveables {
    private Saveables() {}

    public static Object rememberSaveable(Object[] inputs, StateSaver saver, Function0 init, ComposeContextImpl context, int changed) {
        Function0<Object> typedInit = init;
        androidx.compose.runtime.saveable.Saver<Object, Object> typedSaver = (androidx.compose.runtime.saveable.Saver) saver.getSaver();
        return RememberSaveableKt.rememberSaveable(inputs, typedSaver, null, typedInit, context.composer, 0, 4);
    }
}
