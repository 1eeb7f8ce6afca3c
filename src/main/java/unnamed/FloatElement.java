/*
 * Supplies a motion duration scale as a coroutine context element, reading the factor from a
 * snapshot float state that starts at 1. Because the value is snapshot state, writers change it
 * through scale and Compose-observed reads see the update. The four CoroutineContext methods use
 * the Element default implementations, so it combines, is looked up and is removed like any other
 * element.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FloatElement implements MotionDurationScale {
    public final MutableFloatState scale = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);

    @Override
    public final float getScaleFactor() {
        return this.scale.getFloatValue();
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
