package org.melvorix.client1.analytics

import kotlinx.coroutines.CoroutineScope

/**
 * Шаг ожидания Conversion Data AppsFlyer: после 120 попыток вызывается stopTracking,
 * иначе счётчик попыток увеличивается
 */
class ConversionWaitStep(private val analytics: AppsFlyerLogger) {

    operator fun invoke(scope: CoroutineScope) {
        // Once attempts reaches 120, every later call calls stopTracking again and attempts never
        // grows past 120.
        if (analytics.attempts >= 120) {
            analytics.stopTracking()
        } else analytics.attempts++
    }
}
