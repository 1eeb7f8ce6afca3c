// Stand-in for Netty's ChannelOutboundHandler as the obfuscated pipeline copies name it: the
// operations that travel from the tail of the pipeline towards the channel.
package unnamed;

import io.netty.channel.ChannelPromise;
import io.netty.util.concurrent.Promise;

import java.net.SocketAddress;

public interface OutboundHandler extends ChannelHandler {
    void bind(AbstractHandlerContext context, SocketAddress address, ChannelPromise promise);

    void connect(AbstractHandlerContext context, SocketAddress address, ChannelPromise promise);

    void close(AbstractHandlerContext context, Promise promise);

    void read(AbstractHandlerContext context);

    void write(AbstractHandlerContext context, Object message, ChannelPromise promise);

    void flush(AbstractHandlerContext context);
}
