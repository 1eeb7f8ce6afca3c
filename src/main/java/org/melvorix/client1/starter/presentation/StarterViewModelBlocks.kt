package org.melvorix.client1.starter.presentation

import kotlinx.coroutines.CoroutineScope
import org.melvorix.client1.starter.presentation.checkCurrentDomain as checkCurrentDomainBlock
import org.melvorix.client1.starter.presentation.resolveDomain as resolveDomainBlock

/** The suspending work that StarterViewModel's launchers run (SubscribeToConnectionChange.kt, ResolveDomain.kt, CheckCurrentDomain.kt). */
internal object StarterViewModelBlocks {
    @JvmStatic
    fun subscribeToConnectionChange(viewModel: StarterViewModel): suspend CoroutineScope.() -> Unit =
        { viewModel.subscribeToConnectionChange() }

    @JvmStatic
    fun resolveDomain(viewModel: StarterViewModel): suspend CoroutineScope.() -> Unit = { viewModel.resolveDomainBlock() }

    @JvmStatic
    fun checkCurrentDomain(viewModel: StarterViewModel): suspend CoroutineScope.() -> Unit = { viewModel.checkCurrentDomainBlock() }
}
