package org.melvorix.client1.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import org.melvorix.client1.app.extensions.launchJobPeriodically
import unnamed.DeviceInfo

/**
 * Receives the AppsFlyer SDK's callbacks and, once started, waits for its Conversion Data:
 * conversionReceived turns true when the data (or its failure) arrives, or after 120 one-second
 * attempts (AppsFlyerLoggerStartConversionWaitTimeout2).
 */
class AppsFlyerLogger(
    val context: Context,
    val deviceInfo: DeviceInfo,
) {
    var attempts = 0
    var initialized = false
    val conversionReceived = MutableStateFlow(false)
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    var timeoutJob: Job? = null

    fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // Null data returns without ending the wait.
        if (data != null) stopTracking()
    }

    fun onConversionDataFail(error: String?) {
        // A failure ends the wait just as success does.
        stopTracking()
    }

    fun onAppOpenAttribution(data: MutableMap<String, String>?) {
    }

    fun onAttributionFailure(error: String?) {
    }

    fun stopTracking() {
        timeoutJob?.cancel()
        // Retries until the flag is switched to true atomically
        conversionReceived.update { true }
    }

    /** Starts the SDK and the wait; does nothing until initialized is set. */
    fun start() {
        if (!initialized) return
        AppsFlyerLib.getInstance().start(context)
        timeoutJob?.cancel()
        val handler = CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        timeoutJob = (scope + handler).launchJobPeriodically(1.seconds) {
            AppsFlyerLoggerStartConversionWaitTimeout2(this@AppsFlyerLogger)(this)
        }
    }
}
