/*
 * Opens the download of the APK for a version and returns the response stream with its content
 * length. The ApiService is built under a lock on downloadApi.lock.
 */
package org.melvorix.client1.app_update.data.repositories

import unnamed.ApiService
import unnamed.DownloadInfo

internal suspend fun DownloadRepositoryImpl.initDownloadBlock(
    url: String,
    appVersion: String,
): DownloadInfo {
    val lock = downloadApi.lock

    val apk = apkWriter.fileFor(appVersion)
    // Backs off one buffer length from the end of the file, with a floor of 0, so a short or empty
    // file starts at 0.
    var start = (apk.length() - DEFAULT_BUFFER_SIZE).coerceAtLeast(0)
    val service =
        synchronized(lock) { lock.inject(ApiService::class, lock.params(start, false)) }

    val body = service.download(url)
    return DownloadInfo(
        stream = body.source().inputStream(),
        length = body.contentLength(),
    )
}
