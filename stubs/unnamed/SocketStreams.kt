// Stand-in for OkHttp's web socket streams (RealWebSocket.Streams): a source and a sink over one
// connection, closed together.
package unnamed

interface SocketStreams {
    fun source(): StreamSource

    fun sink(): StreamSink

    fun close()
}
