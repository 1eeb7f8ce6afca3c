/*
 * Response body that reads the original body's source through a ForwardingByteSource, which is
 * given this object, and buffers it. Length, content type and close go straight to the original
 * body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class BufferedResponseBody extends HttpResponseBody {

    public final HttpResponseBody originalResponseBody;

    public final BufferedSource bufferedSource;

    public IOException pendingException;

    public BufferedResponseBody(HttpResponseBody originalResponseBody) {
        this.originalResponseBody = originalResponseBody;

        ForwardingByteSource forwardingSource = new ForwardingByteSource(this, originalResponseBody.source());
        // Built once, so every source() call returns the same buffer and each read continues where
        // the previous one stopped.
        this.bufferedSource = Okio.buffer(forwardingSource);
    }

    @Override
    public final long contentLength() {
        return this.originalResponseBody.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.originalResponseBody.contentType();
    }

    @Override
    public final void close() {
        this.originalResponseBody.close();
    }

    @Override
    public final Source source() {
        return this.bufferedSource;
    }
}
