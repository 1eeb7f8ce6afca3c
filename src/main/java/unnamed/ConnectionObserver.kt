package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import org.melvorix.client1.app.data.network.doubleCheckSuccessTransform

/**
 * Watches the device's default network through ConnectivityManager. connectionState starts as
 * connected and follows the network callback; the data/network extensions recheck it.
 */
class ConnectionObserver(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val connectionState = MutableStateFlow(true)

    init {
        connectivityManager.registerDefaultNetworkCallback(ConnectionObserverCallback(this))
    }

    /** Each new connectionState value cancels the double check started for the previous one. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun doubleCheckSuccessConnectionFlow(): Flow<Boolean> =
        connectionState.flatMapLatest { value -> flow { doubleCheckSuccessTransform(this@ConnectionObserver, value) } }
}

class ConnectionObserverCallback(private val observer: ConnectionObserver) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        observer.connectionState.value = true
    }

    override fun onLost(network: Network) {
        observer.connectionState.value = false
    }
}
