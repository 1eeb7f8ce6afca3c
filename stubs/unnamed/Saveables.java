// Stand-in for rememberSaveable as PermissionContent names it: hands its raw saver and initialiser
// on, typed, to the overload that remembers a plain value (not a MutableState).
package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

public final class Saveables {
    private Saveables() {}

    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, ComposeContextImpl context, int changed) {
        Function0<Object> typedInit = init;
        Saver<Object, Object> typedSaver = saver;
        return RememberSaveableKt.rememberSaveable(inputs, typedSaver, null, typedInit, context.composer, 0, 4);
    }
}
