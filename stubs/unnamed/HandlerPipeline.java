// Stand-in for Netty's DefaultChannelPipeline as the pipeline copies use it: the channel's chain of
// handler contexts from head to tail.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufHolder;
import io.netty.channel.MessageSizeEstimator;

public class HandlerPipeline {
    /** The head context's name. */
    public static final String HEAD_NAME = "HeadContext#0";

    /** The channel. */
    public final ChannelBase channel;
    /** The head context; set once the head is made. */
    public AbstractHandlerContext head;
    /** The tail context. */
    public AbstractHandlerContext tail;
    private boolean firstRegistration = true;

    public HandlerPipeline(ChannelBase channel) {
        this.channel = channel;
    }

    /** Removes every context from context up to the tail, telling each handler. */
    public final void destroyUp(AbstractHandlerContext context, boolean inEventLoop) {
        while (context != null && context != tail) {
            AbstractHandlerContext next = context.next;
            AbstractHandlerContext prev = context.prev;
            if (prev != null) {
                prev.next = next;
            }
            if (next != null) {
                next.prev = prev;
            }
            context.handler().handlerRemoved(context);
            context = next;
        }
    }

    /** On the first registration, tells the handlers after the head that they were added. */
    public final void invokeHandlerAddedIfNeeded() {
        if (firstRegistration) {
            firstRegistration = false;
            for (AbstractHandlerContext context = head != null ? head.next : null; context != null && context != tail;
                    context = context.next) {
                AbstractHandlerContext.invokeHandlerAdded(context);
            }
        }
    }

    /** The size estimate of messages: readable bytes for buffers, 8 for anything else. */
    public final MessageSizeEstimator.Handle estimatorHandle() {
        return message -> message instanceof ByteBuf ? ((ByteBuf) message).readableBytes()
                : message instanceof ByteBufHolder ? ((ByteBufHolder) message).content().readableBytes() : 8;
    }
}
