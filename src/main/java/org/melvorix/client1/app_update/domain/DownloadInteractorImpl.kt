/*
 * Starts an app download through the repository: it first fetches the download info, then writes
 * the APK file only when that info's length is within the given limit.
 */
package org.melvorix.client1.app_update.domain

import org.melvorix.client1.app.data.errors.ExternalSpaceIsFullException
import org.melvorix.client1.app_update.data.repositories.DownloadRepository

class DownloadInteractorImpl(
    val repository: DownloadRepository,
) {
    suspend fun startDownload(url: String, filename: String, externalSpaceLimitStartMb: Long) {
        val downloadInfo = repository.initDownload(url, filename)
        // The download does not fit into the space that is left
        if (downloadInfo.length > externalSpaceLimitStartMb) {
            throw ExternalSpaceIsFullException()
        }
        // Reached only when the length is at most the limit, so an equal length still writes;
        // nothing is written after the throw.
        repository.writeApkToFile(filename, downloadInfo)
    }
}
