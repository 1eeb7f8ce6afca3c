package org.melvorix.client1.app_update.presentation

import kotlinx.coroutines.CoroutineScope
import unnamed.DownloadEvent

/** The work DownloadViewModel launches. */
internal object DownloadViewModelBlocks {
    /** Hands a posted event on to the shared download state (EmitEvent.kt). */
    @JvmStatic
    fun postEvent(viewModel: DownloadViewModel, event: DownloadEvent): suspend CoroutineScope.() -> Unit =
        { viewModel.emitEvent(event) }
}

/** DownloadEvent as the view model's extensions name it (its events are DownloadEvent's). */
typealias DownloadEvent = unnamed.DownloadEvent

/** AppUpdateAction as the onAction references of this package name it. */
typealias AppUpdateAction = unnamed.AppUpdateAction
