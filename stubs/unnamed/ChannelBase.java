// Stand-in for Netty's AbstractChannel as the obfuscated pipeline copies name it: a channel with
// its pipeline, its unsafe, its configuration and the transport operations that subclasses
// implement.
package unnamed;

import io.netty.channel.ChannelConfig;
import io.netty.channel.ChannelPromise;
import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

import java.net.SocketAddress;
import java.util.concurrent.Executor;

public abstract class ChannelBase {
    public static final InternalLogger logger = InternalLoggerFactory.getInstance(ChannelBase.class);

    public final HandlerPipeline pipeline;
    /** The promise for operations whose outcome nobody waits for. */
    public ChannelPromise voidPromise;
    /** Why the channel was closed, or null. */
    public volatile Throwable closeCause;

    public ChannelBase() {
        this.pipeline = new HandlerPipeline(this);
    }

    public abstract ChannelUnsafe unsafe();

    public abstract ChannelConfig config();

    public abstract boolean isOpen();

    public abstract boolean isActive();

    /** Runs the channel's tasks (its event loop). */
    public abstract Executor eventLoop();

    public abstract void doBind(SocketAddress address) throws Exception;

    public abstract void doBeginRead() throws Exception;

    /** Writes the flushed messages of the buffer out. */
    public abstract void doWrite(OutboundBuffer buffer) throws Exception;

    public abstract void doClose() throws Exception;

    /** The message as the transport writes it; by default unchanged. */
    public Object filterOutboundMessage(Object message) throws Exception {
        return message;
    }
}
