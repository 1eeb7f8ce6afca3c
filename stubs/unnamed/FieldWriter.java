// Stand-in for okhttp-tls's internal DerWriter, which the library copies only hand on to adapters.
package unnamed;

public interface FieldWriter {
}
