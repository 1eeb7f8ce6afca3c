package unnamed;

import static io.netty.util.internal.shaded.org.jctools.util.UnsafeAccess.UNSAFE;
import static io.netty.util.internal.shaded.org.jctools.util.UnsafeAccess.fieldOffset;

public abstract class ConsumerIndexQueue extends QueuePadding {
    public static final long consumerIndexOffset = fieldOffset(ConsumerIndexQueue.class, "consumerIndex");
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
        return UNSAFE.compareAndSwapLong(this, consumerIndexOffset, expected, newValue);
    }

    public ConsumerIndexQueue(int capacity) {
        super(capacity);
    }
}
