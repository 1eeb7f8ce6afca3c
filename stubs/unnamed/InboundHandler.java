// Stand-in for Netty's ChannelInboundHandler as the obfuscated pipeline copies name it: the events
// that travel from the channel towards the tail of the pipeline.
package unnamed;

public interface InboundHandler extends ChannelHandler {
    void channelRegistered(AbstractHandlerContext context);

    void channelUnregistered(AbstractHandlerContext context);

    void channelActive(AbstractHandlerContext context);

    void channelInactive(AbstractHandlerContext context);

    void channelRead(AbstractHandlerContext context, Object message);

    void channelReadComplete(AbstractHandlerContext context);

    void userEventTriggered(AbstractHandlerContext context, Object event);

    void channelWritabilityChanged(AbstractHandlerContext context);
}
