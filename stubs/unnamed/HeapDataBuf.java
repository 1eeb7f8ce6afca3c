// Stand-in for Netty's UnpooledHeapByteBuf as the obfuscated copies name it: a buffer on a byte
// array that it gets from allocateArray and gives back through freeArray when released.
package unnamed;

public class HeapDataBuf {
    public final AbstractDataBufAllocator allocator;
    public final int maxCapacity;
    public byte[] array;

    public HeapDataBuf(AbstractDataBufAllocator allocator, int initialCapacity, int maxCapacity) {
        if (initialCapacity > maxCapacity) {
            throw new IllegalArgumentException(
                    "initialCapacity(" + initialCapacity + ") > maxCapacity(" + maxCapacity + ")");
        }
        this.allocator = allocator;
        this.maxCapacity = maxCapacity;
        this.array = allocateArray(initialCapacity);
    }

    public byte[] allocateArray(int capacity) {
        return new byte[capacity];
    }

    public void freeArray(byte[] array) {}

    /** Gives the array back; the buffer holds no bytes afterwards. */
    public void release() {
        freeArray(array);
        array = new byte[0];
    }
}
