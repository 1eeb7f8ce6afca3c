// Stand-in for the list form of okhttp-tls's internal DER adapters under the name the library
// copies use: reads and writes a list of values with an element adapter.
package unnamed;

import java.io.EOFException;
import java.net.ProtocolException;

public interface ListCodec {
    Object readList(FieldReader reader) throws EOFException, ProtocolException;

    void writeList(FieldWriter writer, Object value);
}
