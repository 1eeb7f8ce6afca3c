// Stand-in for Netty's DefaultDnsOptEcsRecord base: the EDNS OPT pseudo-record of the root name,
// whose class carries the UDP payload size.
package unnamed;

public class OptRecord extends RecordBase {
    public OptRecord(int maxPayloadSize) {
        super("", 41, maxPayloadSize, 0);
    }
}
