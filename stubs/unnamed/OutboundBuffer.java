// Stand-in for Netty's ChannelOutboundBuffer as the obfuscated pipeline copies name it: the linked
// list of written entries (flushed ones first, then unflushed ones) and the byte count they hold.
package unnamed;

public final class OutboundBuffer {
    /** The bytes that each entry counts beyond its message. */
    public static final int ENTRY_OVERHEAD = 96;

    public OutboundEntry flushedEntry;
    public OutboundEntry unflushedEntry;
    public OutboundEntry tailEntry;
    /** How many entries are flushed and not yet written. */
    public int flushed;
    public long totalPendingSize;

    public void incrementPendingOutboundBytes(long size, boolean invokeLater) {
        if (size != 0) {
            totalPendingSize += size;
        }
    }

    public void decrementPendingOutboundBytes(long size, boolean invokeLater, boolean notifyWritability) {
        if (size != 0) {
            totalPendingSize -= size;
        }
    }

    /** Unlinks the first flushed entry once it is written; returns it, or null. */
    public OutboundEntry removeFlushed() {
        OutboundEntry entry = flushedEntry;
        if (entry == null) {
            return null;
        }
        flushed--;
        flushedEntry = flushed == 0 ? null : entry.next;
        if (entry == tailEntry) {
            tailEntry = null;
            unflushedEntry = null;
        }
        decrementPendingOutboundBytes(entry.pendingSize, false, true);
        return entry;
    }
}
