// Stand-in for Netty's AbstractDnsRecord under the name the library copies use: a DNS record's
// name, type, class and time to live.
package unnamed;

public class RecordBase {
    public final String name;
    public final RecordType type;
    public final long timeToLive;
    private final int dnsClass;

    public RecordBase(String name, int type, int dnsClass, long timeToLive) {
        this.name = name;
        this.type = new RecordType(type);
        this.dnsClass = dnsClass;
        this.timeToLive = timeToLive;
    }

    public int dnsClass() {
        return dnsClass;
    }

    /** A record type by its numeric code (1 = A, 12 = PTR, 16 = TXT, 41 = OPT ...). */
    public static final class RecordType {
        public final int code;

        public RecordType(int code) {
            this.code = code;
        }
    }
}
