// Stand-in for OkHttp's web socket streams (RealWebSocket.Streams): a source and a sink over one
// connection, closed together.
package unnamed

import okio.Sink
import okio.Source

interface SocketStreams {
    fun source(): Source

    fun sink(): Sink

    fun close()
}
