package unnamed

import io.netty.buffer.ByteBuf
import io.netty.handler.codec.dns.DnsRecord
import io.netty.handler.codec.dns.DnsRecordType

// The view of a finished TXT lookup that LoadDomainsSuspendLambda (the compiled listener of
// TxtDomainResolver) takes, over Netty's DNS types.

interface DnsLookup {
    fun isSuccessful(): Boolean

    fun getRecords(): List<DnsRecord>
}

interface BaseDnsRecord {
    val type: DnsRecordType
    val name: String
}

interface TxtRecord {
    val data: ByteBuf
}

interface LoadTracker {
    fun track(started: Long, finished: Long)
}
