package org.melvorix.client1.app_update.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApkUrlProvider
import unnamed.AppUpdateStateProvider
import unnamed.BaseViewModel
import unnamed.DownloadError
import unnamed.DownloadFinished
import unnamed.DownloadProgress
import unnamed.DownloadProgressEvent
import unnamed.DownloadStarted
import unnamed.ResolverHolder

class AppUpdateViewModel(
    private val updateConfig: UpdateConfig,
    private val stringProvider: ApkUrlProvider,
    private val coroutineHelper: ResolverHolder,
    private val eventRouter: EventRouter
) : BaseViewModel(AppUpdateStateProvider::empty) {

    init {
        launch {
            if (updateConfig.state.flag) uploadApkUrl()
            updateConfig.state.events.collect { event ->
                when (event) {
                    is DownloadStarted -> setState { copy(progress = DownloadProgress(updateConfig.state.progress.value.toInt())) }
                    is DownloadProgressEvent -> setState { copy(progress = DownloadProgress(event.progress)) }
                    DownloadFinished -> onFinished()
                    is DownloadError -> showDownloadError(event.showDownloading)
                }
            }
        }
    }


    private fun subscribeToConnectionChange() {
        launch {
            updateConfig.state.connected
                .catch { it.printStackTrace() }
                .collect { setState { copy(connected = it) } }
        }
    }

    private fun uploadApkUrl() = launch {
        withContext(Dispatchers.IO) {
            stringProvider.source.load().run {
                setState { copy(apkUrl = url, apkPath = file.toString()) }
            }
        }
        val apkUrl = state().apkUrl
        if (apkUrl.startsWith("http://") || apkUrl.startsWith("https://")) {
            checkDownloadedApk(apkUrl)
        } else {
            try {
                // A relative path is resolved against the partner domain; the default one is loaded first
                val url = coroutineHelper.resolver.run {
                    val domain = this.partnerInfo.url
                    if (domain == "https://default-domain.example") loadSafeDomain()
                    else domain
                }
                checkDownloadedApk("${url}/${state().apkUrl}")
            } catch (e: Throwable) {
                showDownloadError(false)
            }
        }
    }

    private suspend fun onFinished() {
        installDownloadedApk()
    }

    private fun checkDownloadedApk(apkUrl: String) {
        installDownloadedApk()
    }

    private fun showDownloadError(value: Boolean) {
        setState { copy(showDownloading = value) }
    }

    private fun installDownloadedApk() {
        eventRouter.route(this)
    }

    private fun state() = stateHolder.flow.value
}
