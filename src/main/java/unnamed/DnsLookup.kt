package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

// The names under which the resolver reads DNS answers: Netty's types, and the view of a finished
// TXT lookup that LoadDomainsSuspendLambda (the compiled listener of TxtDomainResolver) takes.

typealias ByteReader = io.netty.buffer.ByteBuf
typealias RecordType = io.netty.handler.codec.dns.DnsRecordType
typealias DnsRecord = io.netty.handler.codec.dns.DnsRecord
typealias TaskScope = CoroutineScope
typealias ResultContinuation<T> = CancellableContinuation<T>

interface DnsLookup {
    fun isSuccessful(): Boolean

    fun getRecords(): List<DnsRecord>
}

interface BaseDnsRecord {
    val type: RecordType
    val name: String
}

interface TxtRecord {
    val data: ByteReader
}

interface LoadTracker {
    fun track(started: Long, finished: Long)
}
