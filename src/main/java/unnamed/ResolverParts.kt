package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.util.Log
import kotlinx.coroutines.flow.StateFlow
import org.galtalin.domain.resolver.api.domain.model.PartnerType
import org.galtalin.domain.resolver.impl.DnsDomainResolver

// The parts of the resolver graph that ResolverModule's providers hand to DomainResolver and
// DnsDomainResolver.

/** The resolver's log. */
class ResolverLogger {
    fun log(message: String) {
        Log.d("DomainResolver", message)
    }

    fun report(message: String) = log(message)
}

/** The key that a stored tier must start with: the current key of the keys library. */
class TierPrefixSettings(private val keys: KeysProvider) {
    val expectedPrefix: StateFlow<String> get() = keys.currentKey
}

/** The preferences the resolver keeps its values in. */
class Source(val store: PreferencesStorage) {
    val storage: PreferencesStorage get() = store
}

val PreferencesStorage.prefs: SharedPreferences get() = preferences

interface Adapter {
    val preferences: Source
}

class Bridge(override val preferences: Source) : Adapter

interface Transport {
    val preferences: Source
}

class Proxy(override val preferences: Source) : Transport

/** Where the connection attempts are counted. */
class Mediator(val attemptsStorage: Transport)

/** The partner type of this build. */
class Gateway(val partnerType: PartnerType)

/** The dispatchers of the resolver's work. */
class ResolverDispatcher

/** Whether the device has a network. */
class Monitor(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}

typealias NetworkChecker = Monitor

interface Binder

/** Looks a domain up through the resolver with the codec's value. */
class Connector(val apiManager: StringCodec, val callHelper: DnsDomainResolver) : Binder

class DomainRequest(val domain: String?)

interface Router {
    suspend fun checkStatus(request: DomainRequest): String
}

// Returned by ResolverModule's providers that the resolver graph does not use.
interface UnitBinding

interface ResultSink

class ConstantWrapper(val value: Int) : UnitBinding, ResultSink

class ToggleState

class Handler2

interface Store
