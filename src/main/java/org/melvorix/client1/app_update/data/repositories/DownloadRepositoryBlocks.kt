package org.melvorix.client1.app_update.data.repositories

import kotlinx.coroutines.CoroutineScope
import unnamed.DownloadInfo

/** DownloadRepository as InitDownloadBlock.kt and WriteApkToFileBlock.kt name it. */
typealias DownloadRepositoryImpl = DownloadRepository

/** The work DownloadRepository runs in its context. */
internal object DownloadRepositoryBlocks {
    @JvmStatic
    fun initDownload(repository: DownloadRepository, url: String, fileName: String): suspend CoroutineScope.() -> DownloadInfo =
        { repository.initDownloadBlock(url, fileName) }

    @JvmStatic
    fun writeApkToFile(repository: DownloadRepository, url: String, downloadInfo: DownloadInfo): suspend CoroutineScope.() -> Unit =
        { repository.writeApkToFileBlock(url, downloadInfo) }
}
