// Stand-in for Netty's DefaultDnsQuery (with AbstractDnsMessage) as the copy
// unnamed.DatagramDnsQuery names it: a DNS query's id, op code, flag and records, reference counted.
package unnamed;

import io.netty.handler.codec.dns.DnsOpCode;
import io.netty.handler.codec.dns.DnsRecord;
import io.netty.handler.codec.dns.DnsSection;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class DnsQueryMessage implements RefCounted {
    protected int id;
    protected boolean recursionDesired = true;
    private DnsOpCode opCode;
    private int refCnt = 1;
    private final Map<DnsSection, List<DnsRecord>> records = new EnumMap<>(DnsSection.class);

    protected DnsQueryMessage(int id, DnsOpCode opCode) {
        this.id = (short) id;
        this.opCode = opCode;
    }

    protected void appendRecord(DnsSection section, DnsRecord record) {
        records.computeIfAbsent(section, s -> new ArrayList<>()).add(record);
    }

    /**
     * Drops the records without releasing them; Netty's clear also releases each record it
     * removes.
     */
    public DnsQueryMessage clear() {
        records.clear();
        return this;
    }

    public DnsQueryMessage setOpCode(DnsOpCode opCode) {
        this.opCode = opCode;
        return this;
    }

    protected void retainReference() {
        if (refCnt <= 0) throw new IllegalStateException("refCnt: " + refCnt);
        refCnt++;
    }

    /**
     * Ignores the hint; Netty's touch records it with the leak detector when the message is
     * tracked.
     */
    protected void touchReference(Object hint) {
    }

    public abstract void addRecord(DnsSection section, DnsRecord record);

    public abstract void reset();

    public abstract void updateId(int id);

    public abstract void updateOpCode(DnsOpCode opCode);

    public abstract DnsQueryMessage retainQuery();

    public abstract DnsQueryMessage setId(int id);

    public abstract void setRecursionDesired(boolean recursionDesired);

    public abstract DnsQueryMessage touchQuery();

    public abstract DnsQueryMessage touchQuery(Object hint);

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DnsQueryMessage)) return false;
        DnsQueryMessage other = (DnsQueryMessage) obj;
        return id == other.id && recursionDesired == other.recursionDesired
                && Objects.equals(opCode, other.opCode) && records.equals(other.records);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, recursionDesired, opCode, records);
    }
}
