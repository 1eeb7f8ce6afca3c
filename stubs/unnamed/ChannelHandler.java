// Stand-in for Netty's ChannelHandler as the obfuscated pipeline copies name it: a handler in a
// channel pipeline, called with its own context.
package unnamed;

public interface ChannelHandler {
    void handlerAdded(AbstractHandlerContext context);

    void handlerRemoved(AbstractHandlerContext context);

    void exceptionCaught(AbstractHandlerContext context, Throwable cause);
}
