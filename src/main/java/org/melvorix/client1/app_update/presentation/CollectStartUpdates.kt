package org.melvorix.client1.app_update.presentation

import kotlinx.coroutines.flow.collectLatest

// Posts a start event each time the start flag turns true.
internal suspend fun DownloadViewModel.collectStartUpdates() {
    updateUseCase.repository.fileStore.startFlow.collectLatest { started ->
        if (started) {
            // False values are skipped, so the flag clearing posts no event.
            postEvent(DownloadEvent.DownloadStarted)
        }
    }
}
