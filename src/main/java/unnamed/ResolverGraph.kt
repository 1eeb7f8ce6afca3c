package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

// The resolver graph that ResolverModule builds from Koin (ModuleDefinitions case 7): the host of
// the Koin scope, the registry of the app's HTTP services and the HTTP calls the resolver makes.

interface ComponentHost

/** Hands ResolverModule's providers the Koin scope they look their bindings up in. */
class ComponentHostImpl(@JvmField val holder: Holder) : ComponentHost {
    class Holder(@JvmField val graph: Graph)
    class Graph(@JvmField val scope: Scope)
}

object Lookup {
    /** The binding of [type] in [scope] (Koin's get). */
    @JvmStatic
    fun get(type: Class<*>, scope: Scope, qualifier: Qualifier?): Any = scope.get(type.kotlin, qualifier)

    @JvmStatic
    fun resolve(type: Class<*>, scope: Scope, qualifier: Qualifier?): Any = get(type, scope, qualifier)

    /** A domain without a scheme gets [baseUrl] in front. */
    fun combine(baseUrl: String, domain: String): String = baseUrl + domain
}

typealias ServiceLocator = Lookup

/** The Koin scope that the resolver's lookups look the network checker up in. */
class Cache(@JvmField val scope: Scope)

typealias ServicesHolder = Cache

class ClassKey(@JvmField val type: Class<*>)

object ClassKeys {
    @JvmStatic
    fun of(type: Class<*>): ClassKey = ClassKey(type)
}

/** The instances the registry made, one per class: the resolver's Cache and its HTTP services. */
class Lock(private val scope: Scope) {
    private val instances = HashMap<Class<*>, Any>()

    fun get(key: ClassKey): Any = getOrCreate(this, key, options(0L, true))

    companion object {
        val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun options(timeoutMillis: Long, create: Boolean): Boolean = create

        @JvmStatic
        fun getOrCreate(lock: Lock, key: ClassKey, create: Boolean): Any = synchronized(lock) {
            lock.instances[key.type] ?: if (!create) error("no ${key.type.name}") else {
                val instance = if (key.type == Cache::class.java) Cache(lock.scope) else lock.retrofit(OkHttpClient()).create(key.type)
                lock.instances[key.type] = instance
                instance
            }
        }
    }

    /** Services that name whole URLs need no base URL: the placeholder is never called. */
    fun retrofit(client: OkHttpClient, baseUrl: String = "http://localhost/"): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
}

interface Registry {
    /** [service] against the domain the resolver saved, over a client that retries when [retries] > 0. */
    fun <T> create(service: Class<T>, retries: Int): T
}

class RegistryImpl(@JvmField val lock: Lock, private val storage: PreferencesStorage) : Registry {
    override fun <T> create(service: Class<T>, retries: Int): T {
        val domain = storage.preferences.getString("SAFE_DOMAIN", "").orEmpty()
        val client = OkHttpClient.Builder().retryOnConnectionFailure(retries > 0).build()
        return (if (domain.isEmpty()) lock.retrofit(client) else lock.retrofit(client, domain.removeSuffix("/") + "/")).create(service)
    }
}

/** The status client of DomainStatusChecker. */
class ClientFactory(private val registry: Registry, private val retries: Int) : () -> RedirectStatApi {
    override fun invoke(): RedirectStatApi = registry.create(RedirectStatApi::class.java, retries)
}

@Serializable
class DomainStatus(val value: Boolean? = null)

@Serializable
class DohAnswer(val type: Int = 0, val data: String = "")

@Serializable
class DohResponse(@SerialName("Answer") val answers: List<DohAnswer> = emptyList())

/** The resolver's HTTP calls: a domain's status and a DNS-over-HTTPS answer in JSON. */
interface Loader {
    @GET
    suspend fun fetch(@Url url: String): Response<DomainStatus>

    @GET
    suspend fun query(@Url url: String): DohResponse
}

typealias HttpClient = Loader

/** The answer of the redirect-stat run (RedirectStatApi). */
@Serializable
class RedirectStatRun
