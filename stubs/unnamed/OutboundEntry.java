// Stand-in for Netty's ChannelOutboundBuffer.Entry as the obfuscated pipeline copies name it: one
// written message with its size and promise, linked to the next, taken from a pool.
package unnamed;

import io.netty.channel.ChannelPromise;

public final class OutboundEntry {
    /** Hands out entries (RECYCLER.factory.newObject()). */
    public static final Pool RECYCLER = new Pool();

    public Object message;
    public int pendingSize;
    public ChannelPromise promise;
    public OutboundEntry next;
    public boolean cancelled;

    /** The pool, as the copies reach its factory. */
    public static final class Pool {
        public final Factory factory = new Factory();
    }

    public static final class Factory {
        /** A new, empty entry. */
        public Object newObject() {
            return new OutboundEntry();
        }
    }
}
