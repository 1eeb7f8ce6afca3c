// Stand-in for the non-public parts of Netty's DefaultDnsRecordEncoder under the name the library
// copies use: writes a record's header (name, type, class, time to live) and names the record
// kinds it can encode.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.dns.DnsOptPseudoRecord;
import io.netty.handler.codec.dns.DnsPtrRecord;
import io.netty.handler.codec.dns.DnsQuestion;
import io.netty.handler.codec.dns.DnsRawRecord;
import io.netty.handler.codec.dns.DnsRecord;

public class StandardRecordWriter {
    public static final Class<?>[] EXPECTED_TYPES = {DnsQuestion.class, DnsPtrRecord.class, DnsOptPseudoRecord.class, DnsRawRecord.class};

    public static void writeHeader(DnsRecord record, ByteBuf out) {
        DomainNames.write(record.name(), out);
        out.writeShort(record.type().intValue());
        out.writeShort(record.dnsClass());
        out.writeInt((int) record.timeToLive());
    }
}
