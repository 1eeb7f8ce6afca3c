/*
 * Emits the event directly into the file store's event flow, not through postEvent.
 */
package org.melvorix.client1.app_update.presentation

internal suspend fun DownloadViewModel.emitEvent(event: DownloadEvent) =
    updateUseCase.repository.fileStore.eventFlow.emit(event)
