/*
 * Resolves hosts to domain lists and probes those domains over HTTP, keeping the state the helper
 * classes share. resolveFlow hands a channelFlow's producer scope to DnsQueryLauncher, and
 * checkHosts runs ResolveFlowBuilder inside a coroutineScope. Both are handed this resolver.
 * queryDomain makes one probe; DomainFilterCollector and DomainPairEmitter reuse it. Results and
 * events are shared flows that statusFlow merges, and close cancels whatever Job has been stored
 * in job.
 */
package org.galtalin.domain.resolver.impl

import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import unnamed.Cache
import unnamed.ResolverDispatcher
import unnamed.DomainCheckResult
import unnamed.DomainEmission
import unnamed.DomainEntry
import unnamed.HttpClient
import unnamed.Lookup
import unnamed.ResolverLogger

class DnsDomainResolver(
    val logger: ResolverLogger,
    val parser: DomainListParser,
    val services: Cache,
    val httpClient: HttpClient,
    private val dispatcher: ResolverDispatcher
) {
    var job: Job? = null
    private val lazyState by lazy { ConcurrentHashMap<String, Boolean>() }
    /**
     * With unlimited extra buffer and DROP_OLDEST, emit never suspends. With no subscriber, an
     * emission is simply lost, since there is no replay.
     */
    val results = MutableSharedFlow<DomainEmission>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings; the scope is built on
     * first access to scope.
     */
    private val lazyScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    val scope get() = lazyScope
    /** The DNS servers, each "host" (port 53) or "host:port"; the setting melvorix.dnsServers (comma-separated) replaces them. */
    val dnsServers = MutableStateFlow(System.getProperty("melvorix.dnsServers")?.split(",")?.toSet() ?: PUBLIC_DNS_SERVERS)
    /** A check that ended without a working domain. */
    val events = MutableSharedFlow<DomainCheckResult>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Each collection subscribes to both flows anew, so it sees only emissions made after it
     * starts.
     */
    val statusFlow: Flow<DomainCheckResult> get() = merge(results, events)

    companion object {
        // Used when the melvorix.dnsServers setting is absent.
        val PUBLIC_DNS_SERVERS = setOf("8.8.8.8", "208.67.222.222", "208.67.220.220", "9.9.9.11", "149.112.112.11")
    }

    fun resolveFlow(hosts: Array<String>): Flow<List<String>> = channelFlow {
        DnsQueryLauncher(this@DnsDomainResolver, hosts).invoke(this)
    }

    suspend fun queryDomain(domain: String, urlSuffix: String, baseUrl: String): DomainEntry {
        var fullDomain = domain
        // A domain with no scheme is joined to baseUrl; a full URL is used as it stands.
        if ("://" !in fullDomain) {
            fullDomain = Lookup.combine(baseUrl, fullDomain)
        }
        // A failed request is treated as an empty 500 response; a cancellation goes on
        val response = try { httpClient.fetch(fullDomain + urlSuffix) } catch (e: CancellationException) { throw e } catch (e: Throwable) { Response.error(500, ByteArray(0).toResponseBody(null)) }
        // Only a 200 gives false. Otherwise a non-empty suffix gives true, and an empty suffix
        // gives true only when the body's value is false. So a 404 with suffix "/x" is true, while
        // an empty suffix with a null body gives false.
        val flag = if (response.code() == 200) false else urlSuffix.length > 0 || response.body()?.value == false
        return DomainEntry(fullDomain, flag)
    }

    @Throws(UnknownHostException::class)
    suspend fun resolveHost(host: String): List<String> {
        // The first list ends collection; if the flow completes empty, the lookup throws.
        return resolveFlow(arrayOf(host)).firstOrNull()
            ?: throw UnknownHostException("No domains resolved")
    }

    /** Checks the domains that the hosts' lists name, until one works. */
    suspend fun checkHosts(hosts: Array<String>, urlSuffix: String, baseUrl: String) = coroutineScope {
        ResolveFlowBuilder(this@DnsDomainResolver, hosts, urlSuffix, baseUrl).invoke(this)
    }

    suspend fun checkStatus(domain: String, urlSuffix: String, baseUrl: String) = queryDomain(domain, urlSuffix, baseUrl)

    fun finishCheck() = close()

    fun close() {
        // Children are cancelled before the job itself; with no job set, nothing happens.
        job?.children?.forEach { it.cancel() }
        job?.cancel()
    }
}
