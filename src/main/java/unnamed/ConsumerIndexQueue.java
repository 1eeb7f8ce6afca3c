package unnamed;

public abstract class ConsumerIndexQueue extends QueuePadding {
    public static final long consumerIndexOffset = UnsafeAccess
            .objectFieldOffset(ConsumerIndexQueue.class, "consumerIndex");
    // The field whose offset consumerIndexOffset holds.
    public volatile long consumerIndex;

    /**
     * The value the field holds.
     */
    @Override
    public final long currentIndex() {
        return consumerIndex;
    }

    /**
     * Succeeds only while the stored consumer index equals expected, and swaps in newValue
     * atomically.
     */
    public final boolean casConsumerIndex(long expected, long newValue) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, consumerIndexOffset, expected, newValue);
    }

    public ConsumerIndexQueue(int capacity) {
        super(capacity);
    }
}
