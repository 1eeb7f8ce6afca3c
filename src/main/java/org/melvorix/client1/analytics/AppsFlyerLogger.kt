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
import org.koin.core.context.GlobalContext
import org.melvorix.client1.app.extensions.launchJobPeriodically
import unnamed.DeviceInfo
import unnamed.ReferralSettings
import unnamed.TypedWrapper

/**
 * Receives the AppsFlyer SDK's callbacks and, once started, waits for its Conversion Data:
 * conversionReceived turns true when the data (or its failure) arrives, or after 120 one-second
 * attempts (ConversionWaitStep). The conversion data itself is stored by
 * its listener (TypedWrapper) into the referral settings' preferences.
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

    /** Where the conversion data is stored, resolved from Koin on first use. */
    val referralRepository: Lazy<ReferralSettings> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ReferralSettings>() }

    /** The SDK's conversion listener: TypedWrapper's AppsFlyer branch, writing through this logger. */
    val conversionListener = TypedWrapper(CONVERSION_LISTENER, this)

    fun onConversionDataSuccess(data: MutableMap<String, Any>?) = conversionListener.onConversionDataSuccess(data)

    fun onConversionDataFail(error: String?) = conversionListener.onConversionDataFail(error)

    fun onAppOpenAttribution(data: MutableMap<String, String>?) = conversionListener.onAppOpenAttribution(data)

    fun onAttributionFailure(error: String?) = conversionListener.onAttributionFailure(error)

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
            ConversionWaitStep(this@AppsFlyerLogger)(this)
        }
    }

    companion object {
        /** TypedWrapper's role number for the conversion listener (no other role uses it). */
        const val CONVERSION_LISTENER = 4

        /** Ends the conversion wait (stopTracking). */
        @JvmStatic
        fun complete(tracker: AppsFlyerLogger?) = tracker!!.stopTracking()
    }
}
