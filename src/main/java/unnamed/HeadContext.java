/*
 * Acts as the head of a handler pipeline and serves as both its inbound and its outbound handler.
 * Inbound events are handed to the next inbound context, with extra work after registration,
 * activation, read completion and unregistration. Outbound operations end here and go to the
 * channel's unsafe: bind and read call the channel directly, while connect and close are
 * delegated. Write and flush maintain the outbound buffer's linked list of entries. A write only
 * appends an unflushed entry, so a flush must follow to mark entries flushed and call flush0.
 */
package unnamed;

import io.netty.buffer.AbstractReferenceCountedByteBuf;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufHolder;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPromise;
import io.netty.channel.DefaultChannelConfig;
import io.netty.util.ReferenceCountUtil;
import io.netty.util.concurrent.Promise;
import io.netty.util.internal.PlatformDependent;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public final class HeadContext extends AbstractHandlerContext implements OutboundHandler, InboundHandler {
    /**
     * Taken once from the pipeline's channel at construction; every outbound operation here goes
     * through it.
     */
    public final ChannelUnsafe unsafe;
    public final HandlerPipeline owner;

    /**
     * The owner supplies the channel used for the open and auto-read checks and the lock used
     * during teardown, while the pipeline supplies the unsafe and is passed to the base context.
     */
    public HeadContext(HandlerPipeline owner, HandlerPipeline pipeline) {
        super(pipeline, null, HandlerPipeline.HEAD_NAME, HeadContext.class);
        this.owner = owner;
        this.unsafe = pipeline.channel.unsafe();
        // Marks the head as added at once, which is why handlerAdded and handlerRemoved below can
        // be empty.
        this.setAddComplete();
    }

    @Override
    public final void channelUnregistered(AbstractHandlerContext context) {
        // The event is passed on first; only then, if the channel is closed, destroyUp runs under
        // the owner's lock.
        AbstractHandlerContext.invokeChannelUnregistered(context.findContextInbound(4));
        if(!this.owner.channel.isOpen()) {
            HandlerPipeline owner = this.owner;
            synchronized(owner) {
                owner.destroyUp(owner.head.next, false);
            }
        }
    }

    @Override
    public final void channelActive(AbstractHandlerContext context) {
        AbstractHandlerContext.invokeChannelActive(context.findContextInbound(8));
        ChannelBase ch = this.owner.channel;
        // keep reading while auto-read is enabled
        if(((DefaultChannelConfig)ch.config()).isAutoRead()) {
            ch.pipeline.tail.read();
        }
    }

    @Override
    public final void connect(AbstractHandlerContext context, SocketAddress address, ChannelPromise promise) {
        // Connect is handed to the unsafe with the caller's promise; the head adds no checks of
        // its own.
        this.unsafe.connect(address, promise);
    }

    @Override
    public final void handlerAdded(AbstractHandlerContext context) {
    }

    @Override
    public final void userEventTriggered(AbstractHandlerContext context, Object event) {
        AbstractHandlerContext.invokeUserEventTriggered(context.findContextInbound(0x80), event);
    }

    @Override
    public final void channelWritabilityChanged(AbstractHandlerContext context) {
        AbstractHandlerContext.invokeChannelWritabilityChanged(context.findContextInbound(0x100));
    }

    @Override
    public final void exceptionCaught(AbstractHandlerContext context, Throwable cause) {
        AbstractHandlerContext.invokeExceptionCaught(context.findContextInbound(1), cause);
    }

    @Override
    public final void bind(AbstractHandlerContext context, SocketAddress address, ChannelPromise promise) {
        ChannelUnsafe unsafe = this.unsafe;
        ChannelBase ch = unsafe.channel;
        // If the promise cannot be made uncancellable or ensureOpen rejects it, bind returns without doing
        // anything.
        if(promise.setUncancellable() && (unsafe.ensureOpen(promise))) {
            // The warning is logged only when broadcast is on, the address is an InetSocketAddress
            // that is not the wildcard address, the platform is not Windows and the process may
            // not be a superuser; binding proceeds either way.
            if(Boolean.TRUE.equals(ch.config().getOption(ChannelOption.SO_BROADCAST)) && (address instanceof InetSocketAddress) && !((InetSocketAddress)address).getAddress().isAnyLocalAddress() && !PlatformDependent.isWindows() && !PlatformDependent.maybeSuperUser()) {
                ChannelBase.logger.warn("A non-root user can\'t receive a broadcast packet if the socket is not bound to a wildcard address; binding to a non-wildcard address (" + address + ") anyway as requested.");
            }

            // Activity is sampled before binding so the step below can tell whether this bind made
            // the channel active.
            boolean wasActive = ch.isActive();
            try {
                ch.doBind(address);
            }
            catch(Throwable cause) {
                ChannelUnsafe.safeSetFailure(promise, cause);
                // The channel is read again after the failure, and if it is no longer open it is
                // closed with the void promise; either way bind returns with the promise already
                // failed.
                ch = unsafe.channel;
                if(!ch.isOpen()) {
                    unsafe.close(ch.voidPromise);
                    return;
                }

                return;
            }

            if(!wasActive && ch.isActive()) {
                // Only a bind that takes the channel from inactive to active schedules a
                // PipelineTask; rebinding an already active channel schedules nothing, and the
                // promise succeeds in both cases.
                unsafe.invokeLater(new PipelineTask(0, unsafe));
            }

            ChannelUnsafe.safeSetSuccess(promise);
            return;
        }
    }

    @Override
    public final void read(AbstractHandlerContext context) {
        ChannelUnsafe unsafe = this.unsafe;
        ChannelBase ch = unsafe.channel;
        try {
            // If reading cannot start, a PipelineErrorTask carrying the cause is scheduled and the
            // channel is then closed with the void promise.
            ch.doBeginRead();
        }
        catch(Exception cause) {
            unsafe.invokeLater(new PipelineErrorTask(1, unsafe, cause));
            unsafe.close(ch.voidPromise);
        }
    }

    @Override
    public final void write(AbstractHandlerContext context, Object message, ChannelPromise promise) {
        ChannelUnsafe unsafe = this.unsafe;
        OutboundBuffer buffer = unsafe.outboundBuffer;
        // With no outbound buffer, the message is released and the promise fails with a
        // closed-channel exception built from the channel's closeCause; the finally block fails
        // the promise even if release throws.
        if(buffer == null) {
            try {
                ReferenceCountUtil.release(message);
            }
            finally {
                ChannelUnsafe.safeSetFailure(promise, ChannelUnsafe.newClosedChannelException("write(Object, ChannelPromise)", unsafe.channel.closeCause));
            }

            return;
        }

        int size;
        try {
            // Filtering may replace the message; if filtering or sizing throws, the current
            // message is released, the promise fails with that cause, and nothing is queued.
            message = unsafe.channel.filterOutboundMessage(message);
            // the size estimator handle must exist; its estimate is computed inline below
            unsafe.channel.pipeline.estimatorHandle().getClass();
            // The size is the readable bytes of a ByteBuf or of a holder's content, and a fixed 8
            // for any other message.
            if(message instanceof ByteBuf) {
                size = ((ByteBuf)message).readableBytes();
            }
            else if(message instanceof ByteBufHolder) {
                size = ((ByteBufHolder)message).content().readableBytes();
            }
            else {
                size = 8;
            }
        }
        catch(Throwable cause) {
            try {
                ReferenceCountUtil.release(message);
            }
            finally {
                ChannelUnsafe.safeSetFailure(promise, cause);
            }

            return;
        }

        // Clamping keeps every entry's pendingSize at least ENTRY_OVERHEAD.
        if(size < 0) {
            size = 0;
        }

        if(message instanceof ByteBuf) {
            ((ByteBuf)message).readableBytes();
        }
        else if(message instanceof ByteBufHolder) {
            ((ByteBufHolder)message).content().readableBytes();
        }

        // Entries come from the recycler's factory, and pendingSize adds ENTRY_OVERHEAD to the
        // size, so a ByteBuf with 100 readable bytes counts as 100 plus ENTRY_OVERHEAD.
        OutboundEntry entry = (OutboundEntry)OutboundEntry.RECYCLER.factory.newObject();
        entry.message = message;
        entry.pendingSize = size + OutboundBuffer.ENTRY_OVERHEAD;
        entry.promise = promise;
        OutboundEntry tail = buffer.tailEntry;
        // The new entry is linked after the current tail; when the list is empty, flushedEntry is
        // cleared as well.
        if(tail == null) {
            buffer.flushedEntry = null;
        }
        else {
            tail.next = entry;
        }

        buffer.tailEntry = entry;
        // Only the first entry written since the last flush becomes unflushedEntry; later ones are
        // reached through next links.
        if(buffer.unflushedEntry == null) {
            buffer.unflushedEntry = entry;
        }

        // Touches the message for reference-count leak tracking, using the buffer's own touch when
        // it is an AbstractReferenceCountedByteBuf.
        if(message instanceof AbstractReferenceCountedByteBuf) {
            ((AbstractReferenceCountedByteBuf)message).touch();
        }
        else {
            ReferenceCountUtil.touch(message);
        }

        // Pending bytes grow by the full pendingSize at write time; flush gives them back here
        // only for cancelled entries.
        buffer.incrementPendingOutboundBytes(entry.pendingSize, false);
    }

    @Override
    public final void channelRegistered(AbstractHandlerContext context) {
        // Runs the owner's invokeHandlerAddedIfNeeded before the registration event moves past the
        // head.
        this.owner.invokeHandlerAddedIfNeeded();
        AbstractHandlerContext.invokeChannelRegistered(context.findContextInbound(2));
    }

    @Override
    public final void close(AbstractHandlerContext context, Promise promise) {
        this.unsafe.close(promise);
    }

    @Override
    public final void flush(AbstractHandlerContext context) {
        ChannelUnsafe unsafe = this.unsafe;
        OutboundBuffer buffer = unsafe.outboundBuffer;
        // Without an outbound buffer, flush does nothing, not even flush0.
        if(buffer == null) {
            return;
        }

        OutboundEntry entry = buffer.unflushedEntry;
        if(entry != null) {
            // flushedEntry is set only when no flushed entries remain, so an older start of the
            // flushed run is kept.
            if(buffer.flushedEntry == null) {
                buffer.flushedEntry = entry;
            }

            do {
                // Every entry from unflushedEntry to the end of the list is counted in flushed,
                // whether cancelled or not.
                ++buffer.flushed;
                // a write that can no longer be made uncancellable was cancelled: drop its message
                if(!entry.promise.setUncancellable()) {
                    int pending;
                    // The cancelled flag means the release and the decrement happen once per
                    // entry: a cancelled 100-byte entry gives back 100 plus ENTRY_OVERHEAD the
                    // first time and 0 on any later flush.
                    if(!entry.cancelled) {
                        entry.cancelled = true;
                        pending = entry.pendingSize;
                        ReferenceCountUtil.safeRelease(entry.message);
                        entry.message = Unpooled.EMPTY_BUFFER;
                        entry.pendingSize = 0;
                    }
                    else {
                        pending = 0;
                    }

                    buffer.decrementPendingOutboundBytes(pending, false, true);
                }

                entry = entry.next;
            }
            while(entry != null);

            // Every entry is now flushed, so the unflushed marker stays cleared until the next
            // write.
            buffer.unflushedEntry = null;
        }

        // flush0 runs whenever a buffer exists, even with nothing newly flushed.
        unsafe.flush0();
    }

    @Override
    public final void channelInactive(AbstractHandlerContext context) {
        // Inactive and read events go on through the context's fire methods rather than through
        // the static invoke helpers that the other events use.
        context.fireChannelInactive();
    }

    @Override
    public final void handlerRemoved(AbstractHandlerContext context) {
    }

    @Override
    public final void channelRead(AbstractHandlerContext context, Object message) {
        context.fireChannelRead(message);
    }

    @Override
    public final ChannelHandler handler() {
        // The head is its own handler, which is why it implements both handler interfaces.
        return this;
    }

    @Override
    public final void channelReadComplete(AbstractHandlerContext context) {
        context.fireChannelReadComplete();
        ChannelBase ch = this.owner.channel;
        if(((DefaultChannelConfig)ch.config()).isAutoRead()) {
            // The read request starts at the tail context rather than at this head, so it travels
            // the pipeline from its far end.
            ch.pipeline.tail.read();
        }
    }
}
