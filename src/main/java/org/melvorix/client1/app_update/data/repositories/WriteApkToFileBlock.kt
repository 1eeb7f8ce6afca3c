/*
 * Streams a download into the version's APK file through downloadApi.writeStream and sets
 * downloadApi's downloading and finished flags around the write. If the file already holds more
 * than one buffer of data, its last buffer length is first read into the buffer and resumed is
 * set.
 */
package org.melvorix.client1.app_update.data.repositories

import java.io.BufferedInputStream
import java.io.RandomAccessFile
import unnamed.DownloadInfo

internal suspend fun DownloadRepositoryImpl.writeApkToFileBlock(
    appVersion: String,
    apkInstallData: DownloadInfo,
) {
    val api = downloadApi
    val apkFile = apkWriter.fileFor(appVersion)

    api.finished = false
    api.downloading = true
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

    var start = (apkFile.length() - DEFAULT_BUFFER_SIZE).coerceAtLeast(0)
    if (start > 0) {
        RandomAccessFile(apkFile, "r").use {
            it.seek(start)
            it.read(buffer, 0, DEFAULT_BUFFER_SIZE)
        }
        api.resumed = true
    }

    BufferedInputStream(
        apkInstallData.stream,
        DEFAULT_BUFFER_SIZE,
    ).use { input ->
        api.writeStream(
            /* file = */ apkFile,
            /* input = */ input,
            /* length = */ apkInstallData.length + apkFile.length(), // update length by loaded
            /* buffer = */ buffer,
        )
    }

    if (!api.finished) {
        api.downloading = false
    }

}
