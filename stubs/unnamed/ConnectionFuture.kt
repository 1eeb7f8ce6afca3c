// Stand-in for a pending socket connection: a non-blocking channel connecting, closed on dispose.
package unnamed

import java.nio.channels.SocketChannel

class ConnectionFuture(@JvmField val channel: SocketChannel) {
    fun dispose() {
        channel.close()
    }
}
