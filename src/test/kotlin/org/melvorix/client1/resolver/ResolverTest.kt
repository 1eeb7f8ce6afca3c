/*
 * Tests the domain resolver as Koin wires it, against a local HTTP server and a local Netty DNS
 * server. The HTTP server logs each request and answers by path prefix: DoH lookups get JSON TXT
 * answers from dohLists, good and checker paths 200 with "{}", banned paths 403, and anything else
 * 500. The DNS server answers UDP TXT queries from dnsLists. setUp starts both servers and sets
 * the melvorix system properties and the UTC zone; tearDown stops Koin and the servers and
 * restores the zone and truststore properties. Tests fill the host lists, then check the
 * resolver's answer, the logged requests and the stored preferences.
 */
package org.melvorix.client1.resolver

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.netty.bootstrap.Bootstrap
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.DatagramChannel
import io.netty.channel.socket.nio.NioDatagramChannel
import io.netty.handler.codec.dns.DatagramDnsQuery
import io.netty.handler.codec.dns.DatagramDnsQueryDecoder
import io.netty.handler.codec.dns.DatagramDnsResponse
import io.netty.handler.codec.dns.DatagramDnsResponseEncoder
import io.netty.handler.codec.dns.DefaultDnsRawRecord
import io.netty.handler.codec.dns.DnsQuestion
import io.netty.handler.codec.dns.DnsRecordType
import io.netty.handler.codec.dns.DnsSection
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.UnknownHostException
import java.util.TimeZone
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.galtalin.domain.resolver.api.domain.model.PartnerType
import org.galtalin.domain.resolver.impl.DomainFetchContinuation
import org.galtalin.domain.resolver.impl.DomainListRefreshContinuation
import org.galtalin.domain.resolver.impl.DomainResolver
import org.galtalin.domain.resolver.impl.DomainStatusContinuation
import org.galtalin.domain.resolver.impl.NoWorkingDomainException
import org.galtalin.retry.withRetry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.melvorix.client1.app.AppLoader
import org.robolectric.RobolectricTestRunner
import unnamed.ApiResponse
import unnamed.ClientFactory
import unnamed.Connector
import unnamed.StringCodec
import unnamed.DomainRequest
import unnamed.KeysProvider
import unnamed.PreferencesStorage
import unnamed.RawResponse
import unnamed.Registry
import unnamed.SafeDomainResolver
import unnamed.ResolverModule

/**
 * The resolver graph as the app builds it in Koin, against a DNS server and an HTTP server on
 * 127.0.0.1 (the settings melvorix.dnsServers and melvorix.dohEndpoints point the code at them).
 */
@RunWith(RobolectricTestRunner::class)
class ResolverTest {
    /**
     * Each getter does a fresh Koin lookup, so it follows the graph of the running test and any
     * modules loaded during it.
     */
    private val koin get() = GlobalContext.get()
    private val prefs get() = koin.get<PreferencesStorage>().preferences
    /**
     * The cast gives access to DomainResolver members such as domainStore.
     */
    private val resolver get() = koin.get<SafeDomainResolver>() as DomainResolver
    private val keys get() = koin.get<KeysProvider>()

    /** TXT answers by host, over UDP and over DoH. */
    private val dnsLists = HashMap<String, String>()
    private val dohLists = HashMap<String, String>()
    /**
     * Log lines of the form "METHOD path cookie body"; the server's handler threads write them
     * under its lock.
     */
    private val requests = ArrayList<String>()
    private lateinit var http: HttpServer
    private lateinit var dns: LocalDns
    private lateinit var url: String
    /**
     * Set only by startTlsServer, which is why tearDown stops it only when present.
     */
    private var tls: com.sun.net.httpserver.HttpsServer? = null
    /**
     * Kept so tearDown can restore the zone after tests that set their own.
     */
    private val defaultTimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Fetching the application creates AppLoader before the servers and properties are set up.
        ApplicationProvider.getApplicationContext<AppLoader>()
        // Port 0 picks a free port, and a backlog of 0 leaves the queue length to the system.
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                // Trimming drops trailing spaces when there is no cookie or body, which gives
                // lines like "GET /banned/status.json".
                synchronized(requests) { requests += "${exchange.requestMethod} $path ${exchange.requestHeaders.getFirst("cookie") ?: ""} ${exchange.requestBody.readBytes().decodeToString()}".trim() }
                val (code, body) = when {
                    // Everything after "name=" is taken as the host, so it works only while name
                    // is the last query parameter.
                    path.startsWith("/doh") -> 200 to dohAnswer(exchange.requestURI.query.substringAfter("name="))
                    path.startsWith("/good") || path.startsWith("/checker") -> 200 to "{}"
                    path.startsWith("/banned") -> 403 to ""
                    else -> 500 to ""
                }
                val bytes = body.toByteArray()
                // A length of -1 sends no body; 0 would mean a chunked body of unknown length.
                exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        url = "http://127.0.0.1:${http.address.port}"
        dns = LocalDns(dnsLists)
        // The properties point the resolver at the local DNS server and at two DoH endpoints with
        // differently formed queries.
        System.setProperty("melvorix.dnsServers", "127.0.0.1:${dns.port}")
        System.setProperty("melvorix.dohEndpoints", "$url/doh1?type=16,$url/doh2?ct=application/dns-json&type=TXT")
        // The zone is fixed so the tier chosen from it does not depend on the machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // The keys library has loaded, so the current key is known.
        runBlocking { keys.defaultHost() }
    }

    @After
    fun tearDown() {
        // Koin is stopped before the servers, so nothing in the graph is left pointing at closed
        // ports.
        stopKoin()
        http.stop(0)
        tls?.stop(0)
        dns.close()
        TimeZone.setDefault(defaultTimeZone)
        // Clears the truststore settings that startTlsServer sets, so a later test does not read a
        // deleted file.
        System.clearProperty("javax.net.ssl.trustStore")
        System.clearProperty("javax.net.ssl.trustStorePassword")
    }

    private fun dohAnswer(host: String) =
        dohLists[host]?.let { """{"Status":0,"Answer":[{"name":"$host.","type":16,"TTL":60,"data":"\"$it\""}]}""" } ?: """{"Status":3}"""

    @Test
    fun updateAndLoadSafeDomainStoreTheDefaultDomain() = runBlocking {
        // A stored attempt count of 3 is reset to 0 by updateSafeDomain.
        prefs.edit().putInt("ATTEMPTS_VALUE", 3).apply()
        assertEquals("https://api.betting.example", resolver.updateSafeDomain())
        assertEquals(0, prefs.getInt("ATTEMPTS_VALUE", -1))
        // With SAFE_DOMAIN empty, loadSafeDomain falls back to the default domain and stores it,
        // but leaves the attempt count at 2.
        prefs.edit().putString("SAFE_DOMAIN", "").putInt("ATTEMPTS_VALUE", 2).apply()
        assertEquals("https://api.betting.example", resolver.loadSafeDomain())
        assertEquals("https://api.betting.example", prefs.getString("SAFE_DOMAIN", null))
        assertEquals(2, prefs.getInt("ATTEMPTS_VALUE", -1))
    }

    @Test
    fun fetchStatusDomainsReturnsTheFirstWorkingDomainOfTheHostsLists() = runBlocking {
        // UTC, no stored tier: the zone OTHER gives the partner tier below 10k.
        val host = keys.partnerLowThen10kHost()
        // Over UDP both entries fail, and over DoH only "good" answers 200, so the answer has to
        // come from a DoH list.
        dnsLists[host] = "$url/banned $url/error"
        dohLists[host] = "$url/banned $url/good"
        assertEquals("$url/good", resolver.fetchStatusDomains())
        assertTrue(requests.any { it.startsWith("GET /doh1") } && requests.any { it.startsWith("GET /doh2") })
        // Each candidate is checked by a GET on its status.json path.
        assertTrue("GET /banned/status.json" in requests)
    }

    @Test
    fun backToBackCallsEachAnswerFromTheirOwnCheck() = runBlocking {
        val host = keys.partnerLowThen10kHost()
        val resolver = resolver
        // A DNS server that never answers keeps each check running after it has found its domain.
        java.net.DatagramSocket(0, java.net.InetAddress.getLoopbackAddress()).use { silent ->
            resolver.domainStore.dnsServers.value = setOf("127.0.0.1:${silent.localPort}")
            for (n in 1..8) {
                // Each round changes the list, so an answer left over from an earlier check would
                // show up as the wrong number; each call gets 15 seconds.
                dohLists[host] = "$url/banned-$n $url/good-$n"
                assertEquals("$url/good-$n", withTimeout(15_000) { resolver.fetchStatusDomains() })
            }
        }
    }

    @Test
    fun eachTxtLookupEndsItsEventLoop() = runBlocking {
        // Netty's NioEventLoopGroup threads are named from "nioEventLoopGroup", and subtracting
        // the threads from before leaves out LocalDns's own loop.
        fun loops() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("nioEventLoopGroup") }.toSet()
        val before = loops()
        dnsLists[keys.partnerLowThen10kHost()] = "$url/good"
        repeat(3) { assertEquals("$url/good", resolver.fetchStatusDomains()) }
        // Waits up to 15 seconds, polling every 100 ms, for the loops started by the three lookups
        // to end.
        val end = System.currentTimeMillis() + 15_000
        while ((loops() - before).isNotEmpty()) {
            assertTrue("event loops left running", System.currentTimeMillis() < end)
            Thread.sleep(100)
        }
    }

    @Test
    fun hostsFollowThePartnerTypeTheStoredTierAndTheTimeZone() = runBlocking {
        dnsLists[keys.moreThen1kHost()] = "$url/good-tier"
        dnsLists[keys.defaultHost()] = "$url/good-default"
        dnsLists[keys.partnerHost()] = "$url/good-partner"
        val key = keys.currentKey.value
        // The stored value is "key*tier"; with the current key, the single tier bit 1 shl 20
        // (1048576) makes the resolver use moreThen1kHost.
        prefs.edit().putString("NewSomeShitForUser2", "$key*${1 shl 20}").apply()
        assertEquals("$url/good-tier", resolver.fetchStatusDomains())
        // Two tier bits match no tier: DEFAULT.
        prefs.edit().putString("NewSomeShitForUser2", "$key*17").apply()
        assertEquals("$url/good-default", resolver.fetchStatusDomains())
        // Another key's tier is ignored: UTC+9 gives URAL_MINUS, whose tier is DEFAULT.
        prefs.edit().putString("NewSomeShitForUser2", "other*${1 shl 20}").apply()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+09:00"))
        assertEquals("$url/good-default", resolver.fetchStatusDomains())
        // Binding a PartnerType of ONJABET moves the lookup to partnerHost, with the zone and tier
        // unchanged.
        loadKoinModules(module { single { PartnerType.ONJABET } })
        assertEquals("$url/good-partner", resolver.fetchStatusDomains())
    }

    @Test
    fun fetchStatusDomainsFailsWithoutAWorkingDomain() = runBlocking {
        val host = keys.partnerLowThen10kHost()
        dnsLists[host] = "$url/banned"
        dohLists[host] = "$url/error"
        // A list whose domains all fail ends in NoWorkingDomainException.
        assertThrows(NoWorkingDomainException::class.java) { runBlocking { resolver.fetchStatusDomains() } }
        dnsLists.clear()
        dohLists.clear()
        // With no TXT answer from either source, the resolver fails with UnknownHostException
        // instead.
        assertThrows(UnknownHostException::class.java) { runBlocking { resolver.fetchStatusDomains() } }
        // Ends the block with Unit, so runBlocking and the test method return Unit rather than the
        // thrown exception.
        Unit
    }

    @Test
    fun savedDomainStatusTierRefreshDomainFetchAndRedirectStat() = runBlocking {
        val resolver = resolver
        prefs.edit().putString("SAFE_DOMAIN", "$url/good").apply()
        // A saved domain that answers 200 is returned as it is; a banned one gives an empty
        // string.
        assertEquals("$url/good", DomainStatusContinuation(resolver).status())
        prefs.edit().putString("SAFE_DOMAIN", "$url/banned").apply()
        assertEquals("", DomainStatusContinuation(resolver).status())

        val router = ResolverModule().provideStatusChecker(koin.get<Registry>())
        // Nothing answers on port 1, so its status is 0; the local HTTPS server gives status 1.
        assertEquals("domain=127.0.0.1:1&status=0", router.checkStatus(DomainRequest("127.0.0.1:1")))
        val tlsPort = startTlsServer()
        assertEquals("domain=localhost:$tlsPort&status=1", router.checkStatus(DomainRequest("localhost:$tlsPort")))

        val key = keys.currentKey.value
        // A tier of (1 shl 24) + 1 is refreshed down to the single bit 1 shl 24 for the current
        // key.
        prefs.edit().putString("NewSomeShitForUser2", "$key*${(1 shl 24) + 1}").apply()
        DomainListRefreshContinuation(resolver).refresh()
        assertEquals("$key*${1 shl 24}", prefs.getString("NewSomeShitForUser2", null))
        prefs.edit().putString("NewSomeShitForUser2", "other*${1 shl 24}").apply()
        // A tier stored under another key is replaced by the current key with tier 0.
        DomainListRefreshContinuation(resolver).refresh()
        assertEquals("$key*0", prefs.getString("NewSomeShitForUser2", null))

        val connector = ResolverModule().provideConnector(koin.get<StringCodec>(), resolver.domainStore) as Connector
        // The lists are empty in this test, so the connector's fetch fails with
        // UnknownHostException.
        assertThrows(UnknownHostException::class.java) { runBlocking { DomainFetchContinuation(connector).fetch() } }

        // Pointing SAFE_DOMAIN at the local server sends the stat client's calls there, so they
        // show up in the request log.
        prefs.edit().putString("SAFE_DOMAIN", url).apply()
        val api = ClientFactory(koin.get<Registry>(), 1).invoke()
        api.sendStat("session=1", "domain=a".toRequestBody(), "application/x-www-form-urlencoded")
        api.runRedirectStat()
        assertTrue(requests.toString(), "POST /checker/redirect/stat/ session=1 domain=a" in requests)
        assertTrue(requests.toString(), "GET /checker/redirect/stat/run/" in requests)
    }

    @Test
    fun withRetryRetriesServerErrorsAndUnknownHostsButNotClientErrors() = runBlocking {
        // Two server errors, then success: with 2 retries the third call answers 200.
        val codes = ArrayDeque(listOf(503, 502, 200))
        assertEquals(200, withRetry(1.milliseconds, 2) { ApiResponse<Unit>(RawResponse(codes.removeFirst(), ""), null) }.rawResponse.code())
        var calls = 0
        val clientError = assertThrows(IOException::class.java) {
            runBlocking { withRetry(1.milliseconds, 2) { calls++; ApiResponse<Unit>(RawResponse(404, ""), null) } }
        }
        // A 404 is not retried: there is one call, and the IOException reads "Client Error: 404".
        assertEquals("Client Error: 404" to 1, clientError.message to calls)
        calls = 0
        assertThrows(UnknownHostException::class.java) {
            runBlocking { withRetry<Unit>(1.milliseconds, 2) { calls++; throw UnknownHostException() } }
        }
        // UnknownHostException is retried, so 2 retries give 3 calls before it is rethrown.
        assertEquals(3, calls)
        val serverError = assertThrows(IOException::class.java) {
            // With 1 retry and a steady 500, the last error reads "Server Error: 500".
            runBlocking { withRetry(1.milliseconds, 1) { ApiResponse<Unit>(RawResponse(500, ""), null) } }
        }
        assertEquals("Server Error: 500", serverError.message)
    }

    /** An HTTPS server on localhost whose certificate the client trusts (javax.net.ssl.trustStore). */
    private fun startTlsServer(): Int {
        // The temporary file is deleted at once so keytool can create a new store at that path.
        val store = File.createTempFile("tls", ".p12").apply { delete(); deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        // keytool from the running JDK makes an RSA key with a self-signed certificate for
        // localhost, valid for one day.
        ProcessBuilder(keytool, "-genkeypair", "-alias", "local", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "san=dns:localhost",
            "-validity", "1", "-keystore", store.path, "-storetype", "PKCS12", "-storepass", "secret").inheritIO().start().waitFor()
        // The same store serves as the trust store, so the client accepts the server's own
        // certificate.
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "secret")
        // The store is loaded again to give the server its key managers.
        val keyStore = java.security.KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } }
        val keyManagers = javax.net.ssl.KeyManagerFactory.getInstance("SunX509").apply { init(keyStore, "secret".toCharArray()) }.keyManagers
        val context = javax.net.ssl.SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        val server = com.sun.net.httpserver.HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = com.sun.net.httpserver.HttpsConfigurator(context)
        // The status path answers 200 with no body and closes the exchange.
        server.createContext("/status.json") { it.sendResponseHeaders(200, -1); it.close() }
        server.start()
        tls = server
        return server.address.port
    }

    /** A DNS server on 127.0.0.1 (Netty's DNS codec) that answers TXT queries from [lists]. */
    private class LocalDns(lists: Map<String, String>) : AutoCloseable {
        /**
         * One event loop thread is enough for the single channel.
         */
        private val group = NioEventLoopGroup(1)
        private val channel = Bootstrap().group(group).channel(NioDatagramChannel::class.java)
            .handler(object : ChannelInitializer<DatagramChannel>() {
                override fun initChannel(ch: DatagramChannel) {
                    ch.pipeline().addLast(DatagramDnsQueryDecoder(), DatagramDnsResponseEncoder(), object : SimpleChannelInboundHandler<DatagramDnsQuery>() {
                        override fun channelRead0(ctx: ChannelHandlerContext, query: DatagramDnsQuery) {
                            // Only the first question is answered.
                            val question = query.recordAt<DnsQuestion>(DnsSection.QUESTION)
                            // The response goes back to the sender and keeps the query's id.
                            val response = DatagramDnsResponse(query.recipient(), query.sender(), query.id())
                            response.addRecord(DnsSection.QUESTION, question)
                            // The trailing dot is removed for the map lookup; an unknown host gets
                            // a response with the question and no answer.
                            lists[question.name().removeSuffix(".")]?.let {
                                val text = it.toByteArray()
                                // TXT data is one length byte followed by the text.
                                val data = Unpooled.wrappedBuffer(byteArrayOf(text.size.toByte()), text)
                                response.addRecord(DnsSection.ANSWER, DefaultDnsRawRecord(question.name(), DnsRecordType.TXT, 60, data))
                            }
                            ctx.writeAndFlush(response)
                        }
                    })
                }
            }).bind("127.0.0.1", 0).sync().channel()

        /**
         * The port the channel was bound to, which setUp writes into the melvorix.dnsServers
         * property.
         */
        val port get() = (channel.localAddress() as InetSocketAddress).port

        override fun close() {
            // The channel is closed before its event loop is shut down.
            channel.close().sync()
            group.shutdownGracefully()
        }
    }
}
