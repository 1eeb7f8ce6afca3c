// Stand-in for Netty's DnsRecordEncoder under the name the library copies use.
package unnamed;

public interface RecordWriter {
}
