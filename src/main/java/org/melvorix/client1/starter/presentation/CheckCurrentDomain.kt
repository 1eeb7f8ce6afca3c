package org.melvorix.client1.starter.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import org.melvorix.client1.app.extensions.launchCatching
import org.melvorix.client1.app.extensions.launchUtil
import unnamed.LoadingFinished

internal suspend fun StarterViewModel.checkCurrentDomain() {
    if (startupInteractor.domainRepository.domainDataSource.hasValidDomain()) {
        // Cancelling the previous collector keeps only one subscription alive per call.
        retryJob?.cancel()

        retryJob = appsFlyerInteractor.conversionRepository.conversionDataSource.conversionReceived
            .catch { error -> error.printStackTrace() }
            .onEach { isConnected ->
                if (isConnected) {
                    viewModelScope.launchUtil(
                        javaClass.name + ".logAppsFlyer",
                        {
                            // The referral logging flag is written only once
                            val preferences = configRepository.preferencesDataSource.preferences
                            if (!preferences.getBoolean("ALREADY_SEND_REF_LOGGING_1", false)) {
                                preferences.edit().putBoolean("ALREADY_SEND_REF_LOGGING_1", true).apply()
                            }
                        },
                        onError = { it.printStackTrace() }
                    )
                    // Cancels a running counter so a repeated true emission cannot run two at
                    // once.
                    loadJob
                        .takeIf { it?.isActive == true }
                        ?.cancel()

                    loadJob = viewModelScope.launchCatching(Throwable::printStackTrace) {
                        // Advances the dot loader up to 8 steps, one every 250 ms
                        repeat(8 - getRetriesState().count) {
                            delay(250L)
                            mutableState.stateFlow.update { it.copy(count = it.count + 1) }
                        }

                        // Sent once stepping ends, including when no steps were needed.
                        sendAction(LoadingFinished)
                    }
                }
            }
            .launchIn(viewModelScope + Dispatchers.IO)
    }
}
