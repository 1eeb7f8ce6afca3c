// Stand-in for Netty's DnsQuery under the name the library copies use: id, opcode, the
// recursion-desired flag and the records of each section.
package unnamed;

import io.netty.handler.codec.dns.DnsSection;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class QueryMessage {
    public final OpCode opCode;
    public boolean recursionDesired = true;
    private final int id;
    private final Map<DnsSection, List<RecordBase>> sections = new EnumMap<>(DnsSection.class);

    public QueryMessage(int id, byte opCode) {
        this.id = id;
        this.opCode = new OpCode(opCode);
    }

    public int id() {
        return id;
    }

    public void addRecord(DnsSection section, RecordBase record) {
        sections.computeIfAbsent(section, s -> new ArrayList<>()).add(record);
    }

    public int count(DnsSection section) {
        List<RecordBase> records = sections.get(section);
        return records == null ? 0 : records.size();
    }

    public RecordBase recordAt(DnsSection section, int index) {
        return sections.get(section).get(index);
    }

    /** A DNS opcode (0 = QUERY). */
    public static final class OpCode {
        public final byte value;

        public OpCode(byte value) {
            this.value = value;
        }
    }
}
