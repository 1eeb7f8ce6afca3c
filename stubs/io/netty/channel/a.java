// Stand-in for Netty's AbstractChannel.AbstractUnsafe under the obfuscated name that the pipeline
// copies give it: the transport side of a channel's operations (connect, bind checks, close, write
// out, tasks for later) and the promise helpers. The short names are the copies'.
package io.netty.channel;

import io.netty.util.ReferenceCountUtil;
import io.netty.util.concurrent.Promise;
import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

import java.net.SocketAddress;
import java.nio.channels.ClosedChannelException;

import unnamed.ChannelBase;
import unnamed.OutboundBuffer;
import unnamed.OutboundEntry;

public abstract class a {
    private static final InternalLogger logger = InternalLoggerFactory.getInstance(a.class);

    /** The channel. */
    public final ChannelBase e;
    /** The outbound buffer; null once the channel is closed. */
    public volatile OutboundBuffer a_3 = new OutboundBuffer();

    public a(ChannelBase channel) {
        this.e = channel;
    }

    /** Connects the channel to the address (the transport's connect). */
    public abstract void f(SocketAddress address, ChannelPromise promise);

    /** True while the channel is open; else fails the promise and returns false. */
    public final boolean g(ChannelPromise promise) {
        if (e.isOpen()) {
            return true;
        }
        n(promise, l("ensureOpen(ChannelPromise)", e.closeCause));
        return false;
    }

    /** Closes the channel: fails what is still queued and completes the promise. */
    public final void b(Promise promise) {
        if (promise != null && !promise.setUncancellable()) {
            return;
        }
        OutboundBuffer buffer = a_3;
        a_3 = null;
        try {
            e.doClose();
            if (buffer != null) {
                ClosedChannelException cause = new ClosedChannelException();
                for (OutboundEntry entry = buffer.flushedEntry != null ? buffer.flushedEntry : buffer.unflushedEntry;
                        entry != null; entry = entry.next) {
                    ReferenceCountUtil.safeRelease(entry.message);
                    n(entry.promise, cause);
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
    public final void k(Runnable task) {
        e.eventLoop().execute(task);
    }

    /** Writes the flushed entries out; a failure closes the channel. */
    public final void i() {
        OutboundBuffer buffer = a_3;
        if (buffer == null || buffer.flushed == 0) {
            return;
        }
        try {
            e.doWrite(buffer);
        } catch (Throwable cause) {
            e.closeCause = cause;
            b(e.voidPromise);
        }
    }

    /** Fails the promise unless it is a void promise; logs where it was already done. */
    public static void n(ChannelPromise promise, Throwable cause) {
        if (promise != null && !(promise instanceof VoidChannelPromise) && !promise.tryFailure(cause)) {
            logger.warn("Failed to mark a promise as failure because it's done already: {}", promise, cause);
        }
    }

    /** Completes the promise unless it is a void promise; logs where it was already done. */
    public static void o(ChannelPromise promise) {
        if (promise != null && !(promise instanceof VoidChannelPromise) && !promise.trySuccess()) {
            logger.warn("Failed to mark a promise as success because it is done already: {}", promise);
        }
    }

    /** The exception for an operation on a closed channel, caused by why it was closed. */
    public static Throwable l(String method, Throwable cause) {
        ClosedChannelException exception = new ClosedChannelException();
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }
}
