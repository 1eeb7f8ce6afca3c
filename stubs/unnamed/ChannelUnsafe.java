// Stand-in for Netty's AbstractChannel.AbstractUnsafe (protected there) as the pipeline copies use
// it: the transport side of a channel's operations (connect, bind checks, close, write out, tasks
// for later) and the promise helpers.
package unnamed;

import io.netty.channel.ChannelPromise;
import io.netty.channel.VoidChannelPromise;
import io.netty.util.ReferenceCountUtil;
import io.netty.util.concurrent.Promise;
import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

import java.net.SocketAddress;
import java.nio.channels.ClosedChannelException;

public abstract class ChannelUnsafe {
    private static final InternalLogger logger = InternalLoggerFactory.getInstance(ChannelUnsafe.class);

    /** The channel. */
    public final ChannelBase channel;
    /** The outbound buffer; null once the channel is closed. */
    public volatile OutboundBuffer outboundBuffer = new OutboundBuffer();

    public ChannelUnsafe(ChannelBase channel) {
        this.channel = channel;
    }

    /** Connects the channel to the address (the transport's connect). */
    public abstract void connect(SocketAddress address, ChannelPromise promise);

    /** True while the channel is open; else fails the promise and returns false. */
    public final boolean ensureOpen(ChannelPromise promise) {
        if (channel.isOpen()) {
            return true;
        }
        safeSetFailure(promise, newClosedChannelException("ensureOpen(ChannelPromise)", channel.closeCause));
        return false;
    }

    /** Closes the channel: fails what is still queued and completes the promise. */
    public final void close(Promise promise) {
        if (promise != null && !promise.setUncancellable()) {
            return;
        }
        OutboundBuffer buffer = outboundBuffer;
        outboundBuffer = null;
        try {
            channel.doClose();
            if (buffer != null) {
                ClosedChannelException cause = new ClosedChannelException();
                for (OutboundEntry entry = buffer.flushedEntry != null ? buffer.flushedEntry : buffer.unflushedEntry;
                        entry != null; entry = entry.next) {
                    ReferenceCountUtil.safeRelease(entry.message);
                    safeSetFailure(entry.promise, cause);
                }
            }
            if (promise != null) {
                promise.trySuccess(null);
            }
        } catch (Throwable cause) {
            if (promise != null) {
                promise.tryFailure(cause);
            }
        }
    }

    /** Runs the task later on the channel's event loop. */
    public final void invokeLater(Runnable task) {
        channel.eventLoop().execute(task);
    }

    /** Writes the flushed entries out; a failure closes the channel. */
    public final void flush0() {
        OutboundBuffer buffer = outboundBuffer;
        if (buffer == null || buffer.flushed == 0) {
            return;
        }
        try {
            channel.doWrite(buffer);
        } catch (Throwable cause) {
            channel.closeCause = cause;
            close(channel.voidPromise);
        }
    }

    /** Fails the promise unless it is a void promise; logs where it was already done. */
    public static void safeSetFailure(ChannelPromise promise, Throwable cause) {
        if (promise != null && !(promise instanceof VoidChannelPromise) && !promise.tryFailure(cause)) {
            logger.warn("Failed to mark a promise as failure because it's done already: {}", promise, cause);
        }
    }

    /** Completes the promise unless it is a void promise; logs where it was already done. */
    public static void safeSetSuccess(ChannelPromise promise) {
        if (promise != null && !(promise instanceof VoidChannelPromise) && !promise.trySuccess()) {
            logger.warn("Failed to mark a promise as success because it is done already: {}", promise);
        }
    }

    /** The exception for an operation on a closed channel, caused by why it was closed. */
    public static Throwable newClosedChannelException(String method, Throwable cause) {
        ClosedChannelException exception = new ClosedChannelException();
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }
}
