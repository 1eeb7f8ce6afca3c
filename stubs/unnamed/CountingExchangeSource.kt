// Stand-in for OkHttp's Exchange.ResponseBodySource: a source over the connection that counts the
// bytes read for its exchange (contentLength -1 when unknown).
package unnamed

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class CountingExchangeSource(
    @JvmField val exchange: CallExchange,
    delegate: Source,
    @JvmField val contentLength: Long,
    @JvmField val duplex: Boolean,
) : ForwardingSource(delegate) {
    @JvmField
    var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        if (read > 0) {
            bytesRead += read
        }
        return read
    }
}
