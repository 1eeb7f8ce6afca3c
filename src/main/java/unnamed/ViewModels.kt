package unnamed

import org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper.SideEffectStreamWrapper
import org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper.SideEffectWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.melvorix.client1.app.common.viewmodel.core.udf.MapCollector

/** The dispatchers a view model runs its work on. */
class CoroutineDispatchers(val main: CoroutineDispatcher, val default: CoroutineDispatcher)

/**
 * The view models' base: the state flow (whose value carries the side-effect stream), actions and
 * side effects. Errors of the work it launches go to onError.
 */
open class BaseViewModel<S, A, E>(
    initialState: () -> S,
    val onError: (Throwable) -> Unit,
    val dispatchers: CoroutineDispatchers,
) : SideEffectHostImpl() {
    final override val state = MutableStateFlow(initialState())

    @Suppress("UNCHECKED_CAST")
    open fun setState(state: Any?) {
        this.state.value = state as S
    }

    fun setState(reducer: S.() -> S) = state.update(reducer)

    fun sendEffect(effect: E) = (state.value as SideEffectWrapper<*>).sideEffectStream.send(effect)

    open fun handleAction(action: A) {}

    fun onAction(action: A) = handleAction(action)

    /** Stops the work the view model launched. */
    fun close() = viewModelScope.coroutineContext.cancelChildren()

    fun launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }

    /** The state as the screen shows it. */
    @Composable
    open fun collectState(): State<S> = state.collectAsState()
}

/** Holds a view model's state flow. */
class StateHolder<S>(val stateFlow: MutableStateFlow<S>)

/**
 * A view model whose screen shows its state mapped by uiMapper; onStateChanged runs after each
 * setState.
 */
abstract class UdfViewModel<S>(
    initialState: () -> Any?,
    private val uiMapper: (Any?) -> Any?,
    dispatchers: CoroutineDispatchers,
) : SideEffectViewModel<Any?, Any?, Any?>(initialState, { it.printStackTrace() }, dispatchers) {
    @Suppress("UNCHECKED_CAST")
    val mutableState = StateHolder(state as MutableStateFlow<S>)

    @Suppress("UNCHECKED_CAST")
    fun getRetriesState(): S = state.value as S

    open fun onStateChanged() {}

    fun sendAction(action: Any?) = sendEffect(action)

    @Composable
    override fun collectState(): State<Any?> {
        val uiState = remember(this) { flow { state.collect(MapCollector(this, uiMapper)) } }
        return uiState.collectAsState(uiMapper(state.value))
    }
}
