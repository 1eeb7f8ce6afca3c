// Stand-in for the coroutine-context element type that FloatElement implements (a scale factor
// carried in a coroutine context, keyed by its type).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineElement extends CoroutineContext.Element {
    CoroutineContext.Key<CoroutineElement> KEY = new CoroutineContext.Key<CoroutineElement>() {};

    float getScale();

    @Override
    default CoroutineContext.Key<?> getKey() {
        return KEY;
    }
}
