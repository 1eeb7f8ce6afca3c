/*
 * Forwards each progress value from the file store as a progress event, cancelling handling of an
 * older value when a newer one arrives.
 */
package org.melvorix.client1.app_update.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DownloadViewModel.collectProgressUpdates() {
    updateUseCase.repository.fileStore.progressFlow.collectLatest {
        postEvent(DownloadEvent.DownloadProgress(it))
    }
}
