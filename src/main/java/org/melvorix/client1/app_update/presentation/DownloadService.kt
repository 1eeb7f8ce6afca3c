/*
 * Runs the APK update download as a started, never-bound Android service that shows its progress
 * in a notification. onStartCommand reads the version and URL extras and, unless progress already
 * reads 100, asks the view model to check for a finished download. A collector started in onCreate
 * then reacts to each state the file store emits: a start runs startDownload, progress updates the
 * notification, a restart deletes the cached APK and downloads again, and completion or an error
 * stops the service. The Koin module is loaded when the service object is constructed and unloaded
 * in onDestroy.
 */
package org.melvorix.client1.app_update.presentation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.StatFs
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.melvorix.client1.R
import org.melvorix.client1.app.extensions.launchChannelJob
import unnamed.ApkFileProvider
import unnamed.DownloadCompleted
import unnamed.DownloadError
import unnamed.DownloadProgress
import unnamed.DownloadRestart
import unnamed.DownloadServiceProvider
import unnamed.DownloadStart
import unnamed.downloadModule
import unnamed.IndexedCallback

class DownloadService : Service() {

    /**
     * A SupervisorJob parents the state collector, so cancelling it in onDestroy stops collection,
     * and a failing child would not cancel its siblings.
     */
    private val job: Job = SupervisorJob()
    /**
     * Main.immediate runs the collector on the main thread, where the notification and
     * service-lifecycle calls are made.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + job)

    /**
     * The three dependencies are built on first use, after the init block has loaded the module;
     * each result is cast, so an object of another type would throw ClassCastException.
     */
    private val notificationManager: NotificationManager by lazy { DownloadServiceProvider(this, 0).invoke() as NotificationManager }
    private val notificationBuilder: Notification.Builder by lazy { DownloadServiceProvider(this, 1).invoke() as Notification.Builder }
    private val viewModel: DownloadViewModel by lazy { DownloadServiceProvider(this, 2).invoke() as DownloadViewModel }

    /**
     * Set on each onStartCommand and later read by startDownload and clearCachedApkAndDownload as
     * the name of the downloaded file.
     */
    private var apkVersion: String = ""

    init {
        // Loads the update module into the global Koin context
        synchronized(GlobalContext) {
            // Koin's two flags here are allowOverride = true and createEagerInstances = false.
            GlobalContext.get().loadModules(listOf(downloadModule), true, false)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        scope.launch {
            // collectLatest would cancel a handler still running when a newer state arrives; every
            // handler below is non-suspending.
            viewModel.updateUseCase.repository.fileStore.downloadStates.collectLatest {
                when (it) {
                    is DownloadCompleted -> {
                        // Fills the bar to 100 of 100 before the foreground state is dropped.
                        notificationBuilder.setProgress(100, 100, false)
                        notificationManager.notify(UPDATE_NOTIFICATION_ID, notificationBuilder.build())
                        // STOP_FOREGROUND_DETACH, used above API 24, ends foreground mode but
                        // leaves the notification posted; on API 24 and below,
                        // stopForeground(true) removes it.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) stopForeground(
                            STOP_FOREGROUND_DETACH
                        ) else stopForeground(true)
                        stopSelf()
                    }
                    is DownloadProgress -> {
                        // it.progress is read against a maximum of 100; for example, 42 fills 42
                        // percent of the bar.
                        notificationBuilder.setProgress(100, it.progress, false)
                        notificationManager.notify(UPDATE_NOTIFICATION_ID, notificationBuilder.build())
                    }
                    is DownloadRestart -> {
                        // A restart deletes the cached APK, then downloads again.
                        clearCachedApkAndDownload(this@DownloadService, it.url)
                    }
                    is DownloadError -> {
                        // A failed download ends the service: the screen shows the error, and its
                        // Try again downloads again.
                        stopSelf()
                    }
                    is DownloadStart -> {
                        startDownload(it.url)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        job.cancel()
        // job.cancel above stops only this service's collector, not the work launched in the view
        // model's scope, so the file store's cancelled flag is set as well.
        viewModel.updateUseCase.repository.fileStore.isCancelled = true
        stopSelf()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) stopForeground(STOP_FOREGROUND_DETACH)
        else stopForeground(true)
        // A finished download's notification stays; any other is removed.
        if (!viewModel.updateUseCase.repository.fileStore.isCompleted) notificationManager.cancel(UPDATE_NOTIFICATION_ID)
        // Unloads the update module from the global Koin context
        synchronized(GlobalContext) {
            GlobalContext.get().unloadModules(listOf(downloadModule))
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        apkVersion = intent?.getStringExtra(APK_VERSION) ?: ""
        val downloadViewModel = viewModel
        val urlUpdatePath = intent?.getStringExtra(URL_UPDATE_PATH) ?: ""
        val apkPath = downloadViewModel.events.repository.fileProvider.getApkFile(apkVersion)
        // A value of exactly 100 means the download already finished, so no check is launched; any
        // other value, including a fresh 0, starts checkCompleteDownload.
        if (downloadViewModel.updateUseCase.repository.fileStore.progress.value != 100) {
            downloadViewModel.viewModelScope.launch {
                downloadViewModel.checkCompleteDownload(apkPath, urlUpdatePath)
            }
        }
        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startDownload(urlUpdatePath: String) {
        val downloadViewModel = viewModel
        val downloadedFileName = apkVersion

        val blockSize: Long
        val availableBlocks: Long

        // From API 29, free space is measured on the app-specific external directory; before that,
        // it is measured on the shared external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val downloadDirectory: String? = getExternalFilesDir(null)?.path
            val stat = StatFs(downloadDirectory)
            blockSize = stat.blockSizeLong
            availableBlocks = stat.availableBlocksLong
        } else {
            val downloadDirectory: String = Environment.getExternalStorageDirectory().path
            val stat = StatFs(downloadDirectory)
            blockSize = stat.blockSizeLong
            availableBlocks = stat.availableBlocksLong
        }

        // Free bytes are block size times free blocks; for example, 4096-byte blocks with 250000
        // free give 1,024,000,000 bytes, which are passed to startDownloadAndCheck.
        val availableMemInBytes = blockSize * availableBlocks

        // The two collectors and the download job all run in the view model's scope, so cancelling
        // this service's job does not cancel them.
        downloadViewModel.viewModelScope.launch {
            downloadViewModel.collectProgressUpdates()
        }

        downloadViewModel.viewModelScope.launch {
            downloadViewModel.collectStartUpdates()
        }

        // launchChannelJob runs the download with the free space as its limit, and failures go to
        // the IndexedCallback built with the view model and URL.
        downloadViewModel.viewModelScope.launchChannelJob(
            tryBlock = {
                downloadViewModel.startDownloadAndCheck(urlUpdatePath, downloadedFileName, availableMemInBytes)
            },
            catchBlock = IndexedCallback(4, downloadViewModel, urlUpdatePath),
        )

        notificationBuilder
            .setContentTitle(getString(R.string.app_is_updated))
            .setContentText(getString(R.string.updating))
            .setSmallIcon(R.drawable.ic_notification_white)
            .setCategory(Notification.CATEGORY_PROGRESS)
            .setProgress(100, 0, false)

        // Notification channels exist from API 26, and the lookup avoids creating one a second
        // time; older versions set a low priority on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(UPDATE_CHANNEL_ID) == null) {
                val channel = NotificationChannel(
                    UPDATE_CHANNEL_ID,
                    UPDATE_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW,
                )
                notificationManager.createNotificationChannel(channel)
            }
        } else {
            notificationBuilder.setPriority(Notification.PRIORITY_LOW)
        }
        // From API 33, the foreground start names the data-sync service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startForeground(
                UPDATE_NOTIFICATION_ID,
                notificationBuilder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(UPDATE_NOTIFICATION_ID, notificationBuilder.build())
        }

        notificationManager.notify(UPDATE_NOTIFICATION_ID, notificationBuilder.build())
    }

    private companion object Helpers {

        private const val APK_VERSION = "APK_VERSION"
        private const val URL_UPDATE_PATH = "url_update_path"
        /**
         * The same ID is used for startForeground, notify and cancel, so every update replaces one
         * notification.
         */
        private const val UPDATE_NOTIFICATION_ID = 1024
        private const val UPDATE_CHANNEL_ID = "helabet_tz_id_channel_update"
        private const val UPDATE_CHANNEL_NAME = "UPDATE_CHANNEL_sampleapp_tz"

        // Deletes the cached APK of the current version, then starts the download again
        private fun clearCachedApkAndDownload(service: DownloadService, urlUpdatePath: String) {
            val downloadViewModel = service.viewModel
            val downloadedFileName = service.apkVersion

            // The cached APK lives in a fixed subfolder of the app-specific external files
            // directory; mkdirs creates that folder when it is missing.
            val externalDownloadDirectoryFile = File(
                downloadViewModel.dispatcher.repository.fileProvider.context.getExternalFilesDir(null),
                ".CWAC-Update"
            )
            externalDownloadDirectoryFile.mkdirs()

            val fileName = ApkFileProvider.apkFileName(downloadedFileName)
            val downloadedApk = File(externalDownloadDirectoryFile, fileName)

            // A missing file is skipped, so a restart works whether or not an APK was already
            // written.
            if (downloadedApk.exists()) {
                downloadedApk.delete()
            }

            // startDownload sets up everything again, including its collectors and the foreground
            // notification.
            service.startDownload(urlUpdatePath)
        }

    }

}
