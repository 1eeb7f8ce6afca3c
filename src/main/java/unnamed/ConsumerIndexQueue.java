package unnamed;

public abstract class ConsumerIndexQueue extends QueuePadding {
    public static final long consumerIndexOffset = UnsafeAccess
            .objectFieldOffset(ConsumerIndexQueue.class, "consumerIndex");
    // The field whose offset consumerIndexOffset holds.
    public volatile long consumerIndex;

    /**
     * Always 0, whatever value the field holds.
     */
    @Override
    public final long currentIndex() {
        return 0L;
    }

    /**
     * Succeeds only while the stored consumer index is still 0, and swaps in newValue atomically.
     */
    public final boolean casConsumerIndex(long newValue) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, consumerIndexOffset, 0L, newValue);
    }

    public ConsumerIndexQueue(int capacity) {
        super(capacity);
    }
}
