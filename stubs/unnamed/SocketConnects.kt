// Stand-in for the obfuscated socket-connect helper: opens a non-blocking channel, starts the
// connection and registers it with the selector for its completion.
package unnamed

import java.net.SocketAddress
import java.nio.channels.SelectionKey
import java.nio.channels.SocketChannel

object SocketConnects {
    @JvmStatic
    fun connect(selector: SelectorRef, address: SocketAddress): ConnectionFuture {
        val channel = SocketChannel.open()
        channel.configureBlocking(false)
        if (!channel.connect(address)) {
            channel.register(selector.selector, SelectionKey.OP_CONNECT)
        }
        return ConnectionFuture(channel)
    }
}
