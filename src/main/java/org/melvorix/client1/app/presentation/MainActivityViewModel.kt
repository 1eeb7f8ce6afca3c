package org.melvorix.client1.app.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.MainActivityState
import org.melvorix.client1.app.presentation.model.ScreenType

internal class MainActivityViewModel(
    private val connectionObserver: Flow<Boolean>
) : ViewModel() {
    /**
     * Starts on START with the snackbar hidden until the first connection value arrives.
     */
    private val stateFlow = MutableStateFlow(
        MainActivityState(
            connectionErrorSnackVisible = false,
            currentScreen = ScreenType.START
        )
    )

    private fun observeConnectionState() {
        connectionObserver
            .onEach { connected ->
                stateFlow.update { it.copy(connectionErrorSnackVisible = !connected) }
            }
            .catch { e ->
                e.printStackTrace()
                // After an error, the failed collection ends and this starts a new one in
                // viewModelScope, so the snackbar keeps tracking later values.
                observeConnectionState()
            }
            .launchIn(viewModelScope)
    }
}
