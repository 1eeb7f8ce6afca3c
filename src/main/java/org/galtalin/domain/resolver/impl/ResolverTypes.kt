package org.galtalin.domain.resolver.impl

import io.netty.buffer.ByteBuf
import io.netty.channel.AddressedEnvelope
import io.netty.handler.codec.dns.DnsRawRecord
import io.netty.handler.codec.dns.DnsRecord
import io.netty.handler.codec.dns.DnsRecordType
import io.netty.handler.codec.dns.DnsResponse
import io.netty.handler.codec.dns.DnsSection
import io.netty.util.concurrent.Future
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.Cache
import unnamed.StringCodec
import unnamed.HostResolver
import unnamed.Loader
import unnamed.ResolverLogger

/** The tiers that pick the hosts of a user (DomainResolver.resolveTier). */
enum class PartnerGroup {
    DEFAULT, LOW_THEN_1K, MORE_THEN_1K, PARTNER_LOW_THEN_10K, PARTNER_MORE_THEN_10K, URAL_PLUS, URAL_MINUS, VIP;

    companion object {
        @JvmStatic
        fun allValues(): Array<PartnerGroup> = values()
    }
}

/** The domain check failed; DomainCheckFailureHandler passes it on to the caller. */
open class DomainCheckException(message: String = "") : Exception(message)

/** Domains were found, but none of them works. */
class NoWorkingDomainException : DomainCheckException("No working domain")

/** One DNS-over-HTTPS lookup of the TXT records of [domain] at [endpoint] (JSON answer). */
class DnsAQuery(
    private val endpoint: String,
    private val domain: String,
    private val parser: DomainListParser,
    private val loader: Loader,
    private val services: Cache,
    private val logger: ResolverLogger,
) : HostResolver {
    override suspend fun findDomains(): Collection<String> {
        logger.log("DnsAQuery <-- ($endpoint, $domain)")
        val answers = loader.query("$endpoint&name=$domain").answers
        return answers.filter { it.type == DnsRecordType.TXT.intValue() }.flatMap { parser.parseDomains(it.data) }
    }
}

/** Reads the text of the TXT answers of a finished query. */
object TxtRecords {
    fun read(promise: Future<*>): String {
        if (!promise.isSuccess) throw promise.cause()
        @Suppress("UNCHECKED_CAST")
        val envelope = promise.getNow() as AddressedEnvelope<DnsResponse, *>
        try {
            val response = envelope.content()
            return (0 until response.count(DnsSection.ANSWER))
                .map { response.recordAt<DnsRecord>(DnsSection.ANSWER, it) }
                .filter { it.type() == DnsRecordType.TXT }
                .joinToString(" ") { DomainListParser.dataToString((it as DnsRawRecord).content()) }
        } finally {
            envelope.release()
        }
    }
}

fun DomainListParser.Companion.dataToString(data: ByteBuf): String = data.readTxtRecord()

/** The codec hands a missing value on as it is. */
fun StringCodec.decode(value: Nothing?, decodeData: Boolean): String? = value

suspend fun DnsDomainResolver.resolve(host: String?): List<String> = resolveHost(host.orEmpty())

// Calls with an explicit continuation, as the compiled state machines (the *Continuation classes)
// make them: each starts the suspend call and returns its result or COROUTINE_SUSPENDED.

@Suppress("UNCHECKED_CAST")
private fun <T> call(continuation: Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

internal fun DomainFilterCollector.emit(value: List<String>?, continuation: Continuation<*>): Any? =
    call(continuation) { emit(value.orEmpty()) }

internal fun DomainPairEmitter.emit(value: List<String>?, continuation: Continuation<*>): Any? =
    call(continuation) { emit(value.orEmpty()) }

internal fun TxtDomainResolver.findDomains(continuation: Continuation<*>): Any? = call(continuation) { findDomains() }

internal fun DnsDomainResolver.resolve(continuation: Continuation<*>): Any? = call(continuation) { resolve(null) }

internal fun DnsDomainResolver.resolveHost(host: String?, continuation: Continuation<*>): Any? =
    call(continuation) { resolveHost(host.orEmpty()) }

internal fun DnsDomainResolver.queryDomain(domain: String?, urlSuffix: String?, baseUrl: String?, continuation: Continuation<*>): Any? =
    call(continuation) { queryDomain(domain.orEmpty(), urlSuffix.orEmpty(), baseUrl.orEmpty()) }

internal fun DomainListParser.parseDomains(rawText: String?, continuation: Continuation<*>): Any? =
    call(continuation) { parseDomains(rawText.orEmpty()) }
