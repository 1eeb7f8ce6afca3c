// Stand-in for OkHttp's Exchange.RequestBodySink: a sink over the connection that counts the bytes
// written for its exchange (contentLength -1 when unknown).
package unnamed

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class CountingExchangeSink(
    @JvmField val exchange: CallExchange,
    delegate: Sink,
    @JvmField val contentLength: Long,
    @JvmField val duplex: Boolean,
) : ForwardingSink(delegate) {
    @JvmField
    var bytesWritten = 0L

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        bytesWritten += byteCount
    }
}
