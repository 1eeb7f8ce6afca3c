// Stand-in for the forwarding source of Retrofit's ExceptionCatchingResponseBody (obfuscated in
// the copies): reads through to the original source and keeps the IOException that a read throws
// on the BufferedResponseBody, so that the call can rethrow it later.
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ForwardingByteSource extends ForwardingSource {
    public final BufferedResponseBody body;

    public ForwardingByteSource(BufferedResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            body.pendingException = e;
            throw e;
        }
    }
}
