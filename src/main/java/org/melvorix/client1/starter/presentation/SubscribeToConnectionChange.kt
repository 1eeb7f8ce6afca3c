/*
 * Collects the connection flow with repeated values dropped and calls
 * updateStateAfterLogoAnimation each time it turns true; suspends while the flow runs.
 */
package org.melvorix.client1.starter.presentation

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun StarterViewModel.subscribeToConnectionChange() {
    connectionObserver
        .doubleCheckSuccessConnectionFlow()
        .distinctUntilChanged()
        .collect {
            if (it) updateStateAfterLogoAnimation()
        }
}
