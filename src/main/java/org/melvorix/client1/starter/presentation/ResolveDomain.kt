package org.melvorix.client1.starter.presentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import org.galtalin.domain.resolver.impl.DomainResolverImpl
import unnamed.SafeDomainHolder

internal suspend fun StarterViewModel.resolveDomain() {
    delay(300L)
    // Throws ClassCastException unless router is a DomainResolverImpl.
    val safeDomain = (router as DomainResolverImpl).updateSafeDomain()
    SafeDomainHolder.safeDomain = safeDomain
    mutableState.stateFlow.update { it.copy(isResolvingDomain = false) }

    delay(300L)

    // Loading starts only if a valid domain exists.
    checkCurrentDomain()
}
