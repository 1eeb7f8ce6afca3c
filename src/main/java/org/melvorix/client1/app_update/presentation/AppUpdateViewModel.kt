/*
 * Runs the app-update screen: on creation it reports a missing connection, watches connectivity
 * and resolves the APK address through the event router. An absolute address, or a relative one
 * joined to the partner domain, is checked against a hidden update folder, which leads either to
 * installing or to a Download effect. Download events from the interactor drive the status until
 * the finished file is renamed and handed to the UI as OpenApk. State updates and one-shot effects
 * flow through BaseViewModel, and the install-permission callbacks use shouldObserveLifecycle to
 * open the settings screen only once per check.
 */
package org.melvorix.client1.app_update.presentation

import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.melvorix.client1.R
import org.melvorix.client1.app.extensions.launchChannelJob
import org.melvorix.client1.app_update.domain.AppUpdateInteractor
import unnamed.ApkFileHelper
import unnamed.ApkLocalDataSource
import unnamed.AppUpdateAction
import unnamed.AppUpdateEffect
import unnamed.AppUpdateState
import unnamed.AppUpdateStatus
import unnamed.BaseViewModel
import unnamed.ConnectionChecker
import unnamed.ConnectionObserver
import unnamed.CoroutineDispatchers
import unnamed.CoroutineHelper
import unnamed.DownloadError
import unnamed.DownloadFinished
import unnamed.DownloadProgressEvent
import unnamed.DownloadStarted
import unnamed.DownloadStatus
import unnamed.EventRouter
import unnamed.FileManager
import unnamed.InstallPermissionState
import unnamed.StringProvider
import unnamed.UpdateRepository

/**
 * BaseViewModel gets the initial-state factory, an error handler that only prints stack traces,
 * and Main plus Default dispatchers.
 */
class AppUpdateViewModel(
    private val coroutineHelper: CoroutineHelper,
    private val eventRouter: EventRouter,
    private val stringProvider: StringProvider,
    private val updateInteractor: AppUpdateInteractor,
    connectionObserver: ConnectionObserver,
    private val updateRepository: UpdateRepository,
    private val connectionChecker: ConnectionChecker,
    private val apkFileHelper: ApkFileHelper,
    private val fileManager: FileManager
) : BaseViewModel<AppUpdateState, AppUpdateAction, AppUpdateEffect>(
    initialState = AppUpdateState.Companion::initial,
    onError = { it.printStackTrace() },
    dispatchers = CoroutineDispatchers(Dispatchers.Main, Dispatchers.Default)
) {
    // Init blocks run in declaration order, so the connection check and first URL load start
    // before the download-event collector below.
    init {
        if (!connectionChecker.repository.dataSource.isConnected()) {
            sendEffect(AppUpdateEffect.NoConnection)
        }

        subscribeToConnectionChange(connectionObserver)

        viewModelScope.launchChannelJob(
            catchBlock = { it.printStackTrace() },
            tryBlock = { loadApkUrl() }
        )
    }

    init {
        launch {
            // The URL is loaded a second time here when the interactor's flag is set, before
            // events are collected.
            if (updateInteractor.state.flag) loadApkUrl()
            updateInteractor.state.events.collect { event ->
                when (event) {
                    is DownloadStarted -> setState { copy(status = DownloadStatus.Progress(updateInteractor.state.progress.value.toInt())) }
                    is DownloadProgressEvent -> setState { copy(status = DownloadStatus.Progress(event.progress)) }
                    // onFinished suspends for a second, so later events wait in this collector
                    // until it returns.
                    DownloadFinished -> onFinished()
                    is DownloadError -> showDownloadError(event.showDownloading)
                }
            }
        }
    }

    private fun subscribeToConnectionChange(connectionObserver: ConnectionObserver) {
        // distinctUntilChanged turns true, true, false into one update per change, so NoConnection
        // is sent only on a change to false. The scope carries viewModelScope's job and is
        // cancelled with it. catch sits before onEach, so it handles only upstream failures.
        connectionObserver.doubleCheckSuccessConnectionFlow()
            .distinctUntilChanged()
            .catch { it.printStackTrace() }
            .onEach {
                setState { copy(connected = it) }
                if (!it) {
                    sendEffect(AppUpdateEffect.NoConnection)
                }
            }
            .launchIn(CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO))
    }

    private suspend fun onFinished() {
        // 100 stays visible for one second before the status becomes Finished and installation
        // starts.
        state.update { it.copy(status = DownloadStatus.Progress(100)) }
        delay(1000L)
        state.update { it.copy(status = DownloadStatus.Finished) }

        installDownloadedApk()
    }

    // The file name comes from the apkUrl held in state, not from downloadUrl. mkdirs makes sure
    // the folder exists before listing. A null listing counts as not found and leads to the
    // Download effect.
    private fun checkDownloadedApk(downloadUrl: String) {
        val apkUrl = state.value.apkUrl
        val dir = File(updateRepository.repository.localDataSource.context.getExternalFilesDir(null), ".CWAC-Update")
        dir.mkdirs()

        val isExists = dir.list()?.contains(ApkLocalDataSource.fileName(apkUrl)) == true
        if (isExists) {
            state.update { it.copy(status = DownloadStatus.Finished) }
            installDownloadedApk()
        } else {
            sendEffect(AppUpdateEffect.Download(downloadUrl, state.value.apkUrl))
        }
    }

    override fun handleAction(action: AppUpdateAction) {
        // The base class handles the action first, then this method reacts to it.
        super.handleAction(action)

        when (action) {
            AppUpdateAction.Start -> {
                state.update { it.copy(isLoading = true) }
            }
            AppUpdateAction.Done -> {
            }
            is AppUpdateAction.Failure -> {
                action.error.printStackTrace()
            }
            AppUpdateAction.Install -> {
                sendEffect(AppUpdateEffect.Install)
            }
            is AppUpdateAction.Progress -> {
                // A Progress action clears loading and closes the screen.
                state.update { it.copy(isLoading = false) }
                sendEffect(AppUpdateEffect.Close)
            }
            AppUpdateAction.Reload -> {
                // A forced update reloads the URL. Otherwise Install is sent whether or not the
                // device is online, and NoConnection is sent first when it is offline.
                if (updateInteractor.repository.updateInfo.forceUpdate) {
                    loadApkUrl()
                } else {
                    if (!connectionChecker.repository.dataSource.isConnected()) {
                        sendEffect(AppUpdateEffect.NoConnection)
                    }

                    sendEffect(AppUpdateEffect.Install)
                }
            }
            AppUpdateAction.Cancel -> {
                close()
            }
            AppUpdateAction.Retry -> {
                loadApkUrl()
            }
        }
    }

    // With fullStorage true, the full_storage message is shown and showDownloading stays true.
    // Otherwise the generic update error is shown and showDownloading is false.
    fun showDownloadError(fullStorage: Boolean) {
        val message = when {
            fullStorage -> R.string.full_storage
            else -> R.string.error_update
        }

        state.update { it.copy(status = AppUpdateStatus.Error(message), showDownloading = fullStorage) }

        sendEffect(AppUpdateEffect.Error)
    }

    fun installDownloadedApk() {
        // Rename the temporary download to the final apk name
        val apkUrl = state.value.apkUrl
        val dir = File(fileManager.repository.localDataSource.context.getExternalFilesDir(null), ".CWAC-Update")
        dir.mkdirs()

        val tempFile = File(dir, ApkLocalDataSource.tempFileName(apkUrl))
        // renameTo's result is ignored, so if the temp file is already gone, for example after an
        // earlier rename, the existing final file is still opened.
        tempFile.renameTo(File(dir, ApkLocalDataSource.fileName(apkUrl)))

        val apkFileUrl = state.value.apkUrl
        // The final path is rebuilt from the same folder name and apkUrl, so it points at the file
        // the rename produced.
        val apkFileDir = File(apkFileHelper.repository.localDataSource.context.getExternalFilesDir(null), ".CWAC-Update")
        val apkFile = File(apkFileDir, ApkLocalDataSource.fileName(apkFileUrl))

        sendEffect(AppUpdateEffect.OpenApk(apkFile))
    }

    fun loadApkUrl() {
        // On failure, an offline device gets NoConnection and an online one gets the generic
        // error. A null route result skips the rest, leaving loading and apkUrl unchanged.
        viewModelScope.launchChannelJob(
            catchBlock = {
                if (!connectionChecker.repository.dataSource.isConnected()) {
                    sendEffect(AppUpdateEffect.NoConnection)
                } else {
                    showDownloadError(false)
                }
            },
            tryBlock = {
                val route = withContext(Dispatchers.IO) { eventRouter.route(stringProvider) }

                route.getOrThrow()?.let { apkUrl ->
                        state.update {
                            it.copy(
                                isLoading = true,
                                apkUrl = apkUrl
                            )
                        }

                    // A relative path is resolved against the partner domain; the default one is loaded first
                    if (apkUrl.startsWith("http://") || apkUrl.startsWith("https://")) {
                        // An absolute address is used as is for both the existence check and the
                        // download.
                        checkDownloadedApk(apkUrl)
                    } else {
                        val url = coroutineHelper.resolver.run {
                            val domain = this.partnerInfo.url
                            if (domain == "https://default-domain.example") loadSafeDomain()
                            else domain
                        }
                        // A domain D and a stored relative path p give the address D/p. state()
                        // reads the apkUrl written just above.
                        checkDownloadedApk("${url}/${state().apkUrl}")
                    }
                }
            }
        )
    }

    /**
     * The unknown-sources permission, checked on resume, on Install and after the settings screen:
     * once the APK is downloaded, a grant installs it and a refusal opens the settings (once, until
     * the next check on return).
     */
    fun onInstallPermissionChecked(permission: InstallPermissionState) {
        // Example: a refusal after the download sets the flag and opens the settings. A second
        // refusal while the flag is set does nothing. A later grant clears the flag and installs.
        val waiting = state.value.shouldObserveLifecycle
        val downloaded = state.value.status == AppUpdateStatus.Finished
        if (permission == InstallPermissionState.Granted) {
            if (waiting || downloaded) {
                state.update { it.copy(shouldObserveLifecycle = false) }
                installDownloadedApk()
            }
        } else if (downloaded && !waiting) {
            state.update { it.copy(shouldObserveLifecycle = true) }
            sendEffect(AppUpdateEffect.OpenUnknownSources)
        }
    }

    /** The permission card's button: the unknown-sources settings again. */
    fun openInstallSettings() {
        sendEffect(AppUpdateEffect.OpenUnknownSources)
    }

    /** The notification permission asked before the download: the download runs either way. */
    fun onPermissionResult(isGranted: Boolean) {
    }

    // Shorthand for the current state snapshot.
    private fun state() = state.value

    companion object {
        const val DEFAULT_CODE = 0
    }
}
