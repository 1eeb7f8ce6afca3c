// Stand-in for Netty's DefaultDnsPtrRecord: a PTR record pointing at hostname.
package unnamed;

public class PointerRecord extends RecordBase {
    public final String hostname;

    public PointerRecord(String name, int dnsClass, long timeToLive, String hostname) {
        super(name, 12, dnsClass, timeToLive);
        this.hostname = hostname;
    }
}
