/*
 * Reports whether the active network uses cellular, Ethernet, VPN, Wi-Fi or Bluetooth transport,
 * after a one-second pause.
 */
package org.melvorix.client1.app.data.network

import android.net.NetworkCapabilities
import kotlinx.coroutines.delay
import unnamed.ConnectionObserver

internal suspend fun ConnectionObserver.isConnectedToNetwork(): Boolean {
    // Delay work by 1 second before reading the network information
    delay(1000)
    val network = connectivityManager.activeNetwork ?: return false
    // An exception while reading capabilities, or null capabilities, gives false instead of being
    // thrown.
    val connection = runCatching {
        connectivityManager.getNetworkCapabilities(network)
    }.getOrNull() ?: return false
    // Any one listed transport is enough; every other transport gives false.
    return when {
        connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        connection.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
        connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        connection.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        else -> false
    }
}
