// Stand-in for okhttp-tls's internal DerReader as the library copies use it: peek gives the next
// field's header, null at the end of the input.
package unnamed;

import java.io.EOFException;
import java.net.ProtocolException;

public interface FieldReader {
    Object peek() throws EOFException, ProtocolException;
}
