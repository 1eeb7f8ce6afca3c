// Stand-in for OkHttp's Http2Connection as the library copies use it, handing on to a real one:
// its frame writer's ping (payloads first, then the ack flag) and failing the connection with an
// error code for the connection and for its streams.
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public class Http2Session {
    public final Http2Connection connection;
    public final FrameWriter frameWriter = new FrameWriter();

    public Http2Session(Http2Connection connection) {
        this.connection = connection;
    }

    public void failConnection(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        connection.close$okhttp(connectionCode, streamCode, cause);
    }

    public class FrameWriter {
        public void ping(int payload1, int payload2, boolean ack) throws IOException {
            connection.getWriter().ping(ack, payload1, payload2);
        }
    }
}
