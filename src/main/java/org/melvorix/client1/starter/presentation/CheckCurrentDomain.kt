/*
 * When the domain data source reports the domain available, this replaces any earlier conversion
 * subscription with a new one collected on the IO dispatcher in viewModelScope. Each true
 * conversion event sets a one-time preference flag in its own job, cancels any running load job
 * and starts a new one. That job raises the count toward 8 in 250 ms steps, then sends
 * LoadingFinished. If the domain check returns false, nothing is started.
 */
package org.melvorix.client1.starter.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import kotlinx.coroutines.CoroutineName
import org.melvorix.client1.app.extensions.launchChannelJob
import unnamed.LoadingFinished

internal suspend fun StarterViewModel.checkCurrentDomain() {
    if (interactor.domainRepository.domainDataSource.checkDomainAvailability()) {
        // Cancelling first keeps a single collector alive when this function runs again.
        conversionJob?.cancel()

        conversionJob = analytics.conversionDataSource.conversionReceived
            .catch { error -> error.printStackTrace() }
            .onEach { received ->
                if (received) {
                    (viewModelScope + CoroutineName(
                        javaClass.name + ".logAppsFlyer")).launchChannelJob(
                        {
                            // The referral logging flag is written only once
                            val preferences = repository.preferencesDataSource.preferences
                            if (!preferences.getBoolean("ALREADY_SEND_REF_LOGGING_1", false)) {
                                preferences.edit().putBoolean("ALREADY_SEND_REF_LOGGING_1", true).apply()
                            }
                        },
                        catchBlock = { it.printStackTrace() }
                    )
                    // Cancelling a running loader stops two loops from raising count at the same
                    // time.
                    loadJob
                        .takeIf { it?.isActive == true }
                        ?.cancel()

                    loadJob = viewModelScope.launchChannelJob(catchBlock = Throwable::printStackTrace, tryBlock = {
                        // Advances the dot loader up to 8 steps, one every 250 ms
                        repeat(8 - getRetriesState().count) {
                            delay(250L)
                            mutableState.stateFlow.update { it.copy(count = it.count + 1) }
                        }

                        sendAction(LoadingFinished)
                    })
                }
            }
            .launchIn(viewModelScope + Dispatchers.IO)
    }
}
