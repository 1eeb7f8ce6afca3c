// Stand-in for Netty's UnpooledByteBufAllocator as the obfuscated copies name it: an allocator that
// counts the heap memory its buffers hold.
package unnamed;

import java.util.concurrent.atomic.LongAdder;

public class CountingDataBufAllocator extends AbstractDataBufAllocator {
    public final Metric metric = new Metric();

    /** The memory that the allocator's buffers hold, in bytes. */
    public static final class Metric {
        public final LongAdder usedHeapMemory = new LongAdder();
    }
}
