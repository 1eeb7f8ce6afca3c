package org.melvorix.client1.app.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.ConnectionObserver
import unnamed.MainActivityEvent
import unnamed.MainActivityState
import org.melvorix.client1.app.presentation.model.ScreenType
import unnamed.UpdateAvailableEvent

/**
 * Holds the main screen state and switches it to the update screen when an update event arrives.
 */
internal class MainActivityViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val connectionObserver: ConnectionObserver
) : ViewModel() {
    /**
     * Starts on the screen saved under "screen" (START when none is saved) with the snackbar
     * hidden until the first connection value arrives.
     */
    private val stateFlow = MutableStateFlow(
        MainActivityState(
            false,
            savedScreen() ?: ScreenType.START
        )
    )
    val state: StateFlow<MainActivityState> = stateFlow

    init {
        // Runs last because it reads connectionObserver, which must already be assigned.
        observeConnectionState()
    }

    fun onAction(action: MainActivityEvent) {
        handleEvent(action)
    }

    private fun savedScreen(): ScreenType? = try {
        savedStateHandle.get<Any>("screen") as ScreenType?
    } catch (e: ClassCastException) {
        // A wrong-typed "screen" value is removed so later reads don't hit it again, and the
        // state falls back to the default.
        savedStateHandle.remove<Any>("screen")
        null
    }

    /**
     * Each new connectionState value cancels the inner flow started for the previous value.
     */
    private fun observeConnectionState() {
        connectionObserver.doubleCheckSuccessConnectionFlow()
            .onEach { connected ->
                stateFlow.update { MainActivityState.copy(it, !connected, it.currentScreen, 2) }
            }
            .catch { e ->
                e.printStackTrace()
                // After an error, the failed collection ends and this starts a new one in
                // viewModelScope, so the snackbar keeps tracking later values.
                observeConnectionState()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Order matters: the saved state is written, and then the UI state changes.
     */
    fun handleEvent(event: MainActivityEvent) {
        when (event) {
            UpdateAvailableEvent -> {
                // Any live data or flow already registered under "screen" also gets the new
                // value. The key must match the one read in savedScreen.
                savedStateHandle["screen"] = ScreenType.UPDATE
                // The copy sets the screen to ScreenType.UPDATE.
                stateFlow.update { MainActivityState.copy(it, false, ScreenType.UPDATE, 1) }
            }
        }
    }
}
