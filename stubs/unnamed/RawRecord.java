// Stand-in for Netty's DefaultDnsRawRecord: a record whose data is written as given.
package unnamed;

public class RawRecord extends RecordBase {
    public final OutBuffer content;

    public RawRecord(String name, int type, int dnsClass, long timeToLive, OutBuffer content) {
        super(name, type, dnsClass, timeToLive);
        this.content = content;
    }
}
