/*
 * Abstract view model: the base of the view models whose side effects CollectSideEffect collects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SideEffectViewModel<S, A, E> extends BaseViewModel<S, A, E> {

    public SideEffectViewModel(Function0<? extends S> initialState, Function1<? super Throwable, kotlin.Unit> onError, CoroutineDispatchers dispatchers) {
        super(initialState, onError, dispatchers);
    }
}
