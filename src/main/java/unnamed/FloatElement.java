package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * scale starts at 1.0. fold, get, minusKey and plus each pass this element to the shared
 * coroutine-context helpers.
 */
public final class FloatElement implements CoroutineElement {
    public final MutableFloatState scale = androidx.compose.runtime.d.d(1.0F);

    @Override
    public final float getScale() {
        return ((FloatStateImpl) this.scale).getFloatValue();
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return kotlin.coroutines.d.a(this, initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(kotlin.coroutines.e key) {
        return kotlin.coroutines.d.b(this, key);
    }

    @Override
    public final CoroutineContext minusKey(kotlin.coroutines.e key) {
        return kotlin.coroutines.d.c(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return kotlin.coroutines.d.d(context, this);
    }
}
