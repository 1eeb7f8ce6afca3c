package org.galtalin.domain.resolver.impl

import android.net.NetworkInfo
import java.net.InetSocketAddress
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioDatagramChannel
import io.netty.handler.codec.dns.DefaultDnsQuestion
import io.netty.handler.codec.dns.DnsRecord
import io.netty.resolver.dns.DnsNameResolverBuilder
import io.netty.resolver.dns.SingletonDnsServerAddressStreamProvider
import unnamed.HostResolver
import unnamed.NetworkChecker
import io.netty.handler.codec.dns.DnsRecordType
import unnamed.ServiceLocator
import unnamed.ServicesHolder
import unnamed.ResolverLogger

class TxtDomainResolver(
    val domain: String,
    val dnsServer: String,
    val logger: ResolverLogger,
    val parser: DomainListParser,
    val services: ServicesHolder,
) : HostResolver {

    /**
     * Returns an empty set on any failure. The exceptions are a cancellation, and an
     * UnknownHostException while no network is available, which are rethrown to the caller.
     */
    override suspend fun findDomains(): Collection<String>? {
        return try {
            logger.log("TxtDomainResolver <-- DomainUtils.findDomains($domain, $dnsServer, decryptData)")
            val domains = queryTxt()
            logger.log("Utils.findDomains --> ($domain, $dnsServer, ${domains?.joinToString()})")
            domains
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            logger.log("Utils.findDomainsError --> ($domain, $dnsServer, ${ex.message})")
            // A failed host lookup is only reported when there is no network at all
            if (ex is UnknownHostException) {
                val networkChecker =
                    ServiceLocator.get(NetworkChecker::class.java, services.scope, null) as NetworkChecker
                // If the checker itself throws, the active NetworkInfo decides instead. A null
                // NetworkInfo counts as no network.
                val isNetworkAvailable = try {
                    networkChecker.isNetworkAvailable()
                } catch (e: Exception) {
                    val activeNetworkInfo: NetworkInfo? = networkChecker.connectivityManager.activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.isConnected
                }
                if (!isNetworkAvailable) {
                    throw ex
                }
            }
            emptySet()
        }
    }

    // Sends a TXT query for the domain to the configured DNS server
    private suspend fun queryTxt() = suspendCancellableCoroutine<Collection<String>?> { continuation ->
        val group = NioEventLoopGroup(1)
        val resolver = DnsNameResolverBuilder(group.next()).apply {
            channelType(NioDatagramChannel::class.java)
            // The query gives up after 10 seconds.
            queryTimeoutMillis(10_000L)
            // Port 53 is the standard DNS port, used unless the server is given as "host:port".
            nameServerProvider(SingletonDnsServerAddressStreamProvider(InetSocketAddress(dnsServer.substringBefore(':'), dnsServer.substringAfter(':', "53").toInt())))
        }.build()
        resolver.query(DefaultDnsQuestion(domain, DnsRecordType.TXT, DnsRecord.CLASS_IN)).apply {
            // Cancelling the coroutine also cancels the pending query.
            continuation.invokeOnCancellation { cancel(true) }
        }.addListener { promise ->
            // The resolver and its event loop serve this one query, so they end with it.
            resolver.close()
            group.shutdownGracefully()
            CoroutineScope(continuation.context).launch {
                // runCatching turns read or parse errors into a failed resume, so findDomains
                // catches them.
                continuation.resumeWith(runCatching {
                    parser.parseDomains(TxtRecords.read(promise))
                })
            }
        }
    }
}
