/*
 * Runs the download through the use case and then posts a failure event if the file store is not
 * marked completed; a completed download posts nothing here.
 */
package org.melvorix.client1.app_update.presentation

internal suspend fun DownloadViewModel.startDownloadAndCheck(
    url: String,
    version: String,
    freeSpace: Long
) {
    updateUseCase.startDownload(url, version, freeSpace)
    if (!updateUseCase.repository.fileStore.isCompleted) {
        postEvent(DownloadEvent.DownloadFailed)
    }
}
