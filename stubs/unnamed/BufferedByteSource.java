// Stand-in for Okio's buffered source (Okio.buffer) as the obfuscated copies name it: reads its
// source ahead in segments and hands the bytes on from its buffer.
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Timeout;

public final class BufferedByteSource implements ByteSource {
    public final BufferedSource buffered;

    public BufferedByteSource(ByteSource source) {
        this.buffered = Okio.buffer(source);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return buffered.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return buffered.timeout();
    }

    @Override
    public void close() throws IOException {
        buffered.close();
    }
}
