// Stand-in for Netty's DefaultDnsRecordEncoder under the name the library copies use: writes a
// record's header (name, type, class, time to live) and names the record kinds it can encode.
package unnamed;

public class StandardRecordWriter implements RecordWriter {
    public static final Class<?>[] EXPECTED_TYPES = {QuestionRecord.class, PointerRecord.class, OptRecord.class, RawRecord.class};

    public static void writeHeader(RecordBase record, OutBuffer out) {
        DomainNames.write(record.name, out);
        out.writeShort(record.type.code);
        out.writeShort(record.dnsClass());
        out.buf.writeInt((int) record.timeToLive);
    }
}
