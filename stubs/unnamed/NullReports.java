// Stand-in for BouncyCastle's ASN.1 output check on a null object: it throws an IOException with
// the message.
package unnamed;

import java.io.IOException;

public final class NullReports {
    private NullReports() {}

    public static void report(String message) throws IOException {
        throw new IOException(message);
    }
}
