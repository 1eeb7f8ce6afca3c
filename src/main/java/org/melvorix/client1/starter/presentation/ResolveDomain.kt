/*
 * After a 300 ms pause, resolves the safe domain and stores it in SafeDomainHolder. It then clears
 * the resolving flag, waits another 300 ms and runs checkCurrentDomain.
 */
package org.melvorix.client1.starter.presentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import unnamed.SafeDomainHolder

internal suspend fun StarterViewModel.resolveDomain() {
    delay(300L)
    // The resolver also stores the safe domain under SAFE_DOMAIN.
    val safeDomain = resolver.updateSafeDomain()
    SafeDomainHolder.safeDomain = safeDomain
    mutableState.stateFlow.update { it.copy(isResolvingDomain = false) }

    delay(300L)

    checkCurrentDomain()
}
