// Stand-in for Netty's AbstractChannelHandlerContext as the obfuscated pipeline copies name it: a
// handler's place in the doubly linked pipeline, which finds the next handler for an event and
// invokes it.
package unnamed;

public abstract class AbstractHandlerContext {
    /** Event bits, as the copies pass them to findContextInbound. */
    public static final int MASK_EXCEPTION_CAUGHT = 1;
    public static final int MASK_INBOUND = 0x1FF;
    public static final int MASK_READ = 0x4000;
    public static final int MASK_OUTBOUND = 0x1FE00 | MASK_EXCEPTION_CAUGHT;

    public final HandlerPipeline pipeline;
    public final Object executor;
    public final String name;
    /** The event bits that this context's handler takes. */
    public final int executionMask;
    public volatile AbstractHandlerContext next;
    public volatile AbstractHandlerContext prev;
    public volatile boolean added;

    public AbstractHandlerContext(HandlerPipeline pipeline, Object executor, String name, Class handlerClass) {
        this.pipeline = pipeline;
        this.executor = executor;
        this.name = name;
        int mask = 0;
        if (InboundHandler.class.isAssignableFrom(handlerClass)) {
            mask |= MASK_INBOUND;
        }
        if (OutboundHandler.class.isAssignableFrom(handlerClass)) {
            mask |= MASK_OUTBOUND;
        }
        this.executionMask = mask;
    }

    public abstract ChannelHandler handler();

    /** Marks the handler as added, so that events reach it. */
    public final void setAddComplete() {
        added = true;
    }

    /** The next context towards the tail whose handler takes one of the events in mask. */
    public final AbstractHandlerContext findContextInbound(int mask) {
        AbstractHandlerContext context = next;
        while (context != null && (context.executionMask & mask) == 0) {
            context = context.next;
        }
        return context;
    }

    /** The next context towards the head whose handler takes one of the operations in mask. */
    public final AbstractHandlerContext findContextOutbound(int mask) {
        AbstractHandlerContext context = prev;
        while (context != null && (context.executionMask & mask) == 0) {
            context = context.prev;
        }
        return context;
    }

    public final void fireChannelInactive() {
        invokeChannelInactive(findContextInbound(16));
    }

    public final void fireChannelRead(Object message) {
        AbstractHandlerContext context = findContextInbound(32);
        if (context != null) {
            ((InboundHandler) context.handler()).channelRead(context, message);
        }
    }

    public final void fireChannelReadComplete() {
        AbstractHandlerContext context = findContextInbound(64);
        if (context != null) {
            ((InboundHandler) context.handler()).channelReadComplete(context);
        }
    }

    /** Asks the next outbound handler towards the channel to read. */
    public final void read() {
        AbstractHandlerContext context = findContextOutbound(MASK_READ);
        if (context != null) {
            ((OutboundHandler) context.handler()).read(context);
        }
    }

    public static void invokeChannelRegistered(AbstractHandlerContext context) {
        if (context != null) {
            ((InboundHandler) context.handler()).channelRegistered(context);
        }
    }

    public static void invokeChannelUnregistered(AbstractHandlerContext context) {
        if (context != null) {
            ((InboundHandler) context.handler()).channelUnregistered(context);
        }
    }

    public static void invokeChannelActive(AbstractHandlerContext context) {
        if (context != null) {
            ((InboundHandler) context.handler()).channelActive(context);
        }
    }

    public static void invokeChannelInactive(AbstractHandlerContext context) {
        if (context != null) {
            ((InboundHandler) context.handler()).channelInactive(context);
        }
    }

    public static void invokeUserEventTriggered(AbstractHandlerContext context, Object event) {
        if (context != null) {
            ((InboundHandler) context.handler()).userEventTriggered(context, event);
        }
    }

    public static void invokeChannelWritabilityChanged(AbstractHandlerContext context) {
        if (context != null) {
            ((InboundHandler) context.handler()).channelWritabilityChanged(context);
        }
    }

    public static void invokeExceptionCaught(AbstractHandlerContext context, Throwable cause) {
        if (context != null) {
            context.handler().exceptionCaught(context, cause);
        }
    }

    public static void invokeHandlerAdded(AbstractHandlerContext context) {
        if (context != null) {
            context.handler().handlerAdded(context);
        }
    }
}
