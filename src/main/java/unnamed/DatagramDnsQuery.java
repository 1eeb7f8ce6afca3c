/*
 * Models a DNS query addressed to one recipient and no sender. Most overrides forward to
 * DnsQueryMessage for records, header fields and reference counts, and return this so calls can
 * chain. equals and hashCode add the recipient to the base message's comparison.
 */
package unnamed;

import io.netty.handler.codec.dns.DnsOpCode;
import io.netty.handler.codec.dns.DnsRecord;
import io.netty.handler.codec.dns.DnsSection;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public final class DatagramDnsQuery extends DnsQueryMessage implements AddressedMessage {
    public final InetSocketAddress recipient;

    public DatagramDnsQuery(int id, InetSocketAddress recipient) {
        super(id, DnsOpCode.QUERY);
        // A null recipient is rejected, and throw null keeps the constructor from finishing even
        // if fail returns.
        if (recipient != null) {
            this.recipient = recipient;
        } else {
            NullChecks.fail("recipient and sender");
            throw null;
        }
    }

    @Override
    public SocketAddress recipientAddress() {
        return this.recipient;
    }

    @Override
    public SocketAddress senderAddress() {
        // No sender address is ever reported.
        return null;
    }

    @Override
    public Object content() {
        // The query is its own content.
        return this;
    }

    @Override
    public void addRecord(DnsSection dnsSection, DnsRecord record) {
        appendRecord(dnsSection, record);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj) || !(obj instanceof AddressedMessage)) {
            return false;
        }
        AddressedMessage other = (AddressedMessage) obj;
        // A message that reports a sender never equals this query, and recipients are compared
        // with a null-aware equals.
        if (other.senderAddress() != null || !(this.recipient == null ? other.recipientAddress() == null : this.recipient.equals(other.recipientAddress()))) {
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        super.clear();
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        InetSocketAddress inetSocketAddress = this.recipient;
        // Folds the recipient into the base hash as base × 31 + recipient hash, which mirrors what
        // equals adds.
        return inetSocketAddress != null ? (hashCode * 31) + inetSocketAddress.hashCode() : hashCode;
    }

    @Override
    public void updateId(int id) {
        // Narrowing to short keeps only the low 16 bits, so 65537 becomes 1.
        this.id = (short) id;
    }

    @Override
    public void updateOpCode(DnsOpCode operation) {
        super.setOpCode(operation);
    }

    @Override
    public DnsQueryMessage clear() {
        super.clear();
        return this;
    }

    @Override
    public DnsQueryMessage retainQuery() {
        // retainQuery and retain use the same reference increment and differ only in their
        // declared return type.
        retainReference();
        return this;
    }

    @Override
    public DnsQueryMessage setId(int id) {
        this.id = (short) id;
        return this;
    }

    @Override
    public RefCounted retain() {
        retainReference();
        return this;
    }

    @Override
    public DnsQueryMessage setOpCode(DnsOpCode operation) {
        super.setOpCode(operation);
        return this;
    }

    @Override
    public void setRecursionDesired(boolean recursionDesired) {
        this.recursionDesired = recursionDesired;
    }

    @Override
    public RefCounted touch() {
        // Both no-argument touch variants record a null hint.
        touch(null);
        return this;
    }

    @Override
    public DnsQueryMessage touchQuery() {
        touch(null);
        return this;
    }

    @Override
    public DnsQueryMessage touchQuery(Object hint) {
        touchReference(hint);
        return this;
    }

    @Override
    public RefCounted touch(Object hint) {
        touchReference(hint);
        return this;
    }
}
