// Stand-in for okhttp-tls's internal DerAdapter as the library copies use it: decodes one value
// from a reader and encodes one into a writer.
package unnamed;

import java.io.EOFException;
import java.net.ProtocolException;

public interface FieldAdapter {
    Object decode(FieldReader reader) throws EOFException, ProtocolException;

    void encode(FieldWriter writer, Object value);
}
