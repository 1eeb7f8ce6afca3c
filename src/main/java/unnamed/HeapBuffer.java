/*
 * Heap buffer that reports its array allocations to the allocator's usedHeapMemory metric: each
 * allocation adds the array length and each free subtracts it.
 */
package unnamed;

import io.netty.util.internal.PlatformDependent;

/**
 * Netty buffer that is backed by an on-heap byte array.
 */
public final class HeapBuffer extends HeapDataBuf {

    @Override
    public final byte[] allocateArray(int capacity) {
        // The array may hold stale contents until written. The allocator must be a
        // CountingDataBufAllocator, or the cast below throws.
        byte[] bytes = PlatformDependent.allocateUninitializedArray(capacity);
        ((CountingDataBufAllocator) this.allocator).metric.usedHeapMemory.add(bytes.length);
        return bytes;
    }

    @Override
    public final void freeArray(byte[] array) {
        ((CountingDataBufAllocator) this.allocator).metric.usedHeapMemory.add(-array.length);
    }

    public HeapBuffer(AbstractDataBufAllocator allocator, int initialCapacity, int maxCapacity) {
        super(allocator, initialCapacity, maxCapacity);
    }
}
