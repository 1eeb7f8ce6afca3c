// Stand-in for Netty's AbstractByteBuf as the obfuscated copies of its reference-counted buffers
// name it: a buffer with a maximum capacity.
package unnamed;

public abstract class AbstractDataBuffer extends DataBuffer {
    public final int maxCapacity;

    public AbstractDataBuffer(int maxCapacity) {
        if (maxCapacity < 0) {
            throw new IllegalArgumentException("maxCapacity: " + maxCapacity + " (expected: >= 0)");
        }
        this.maxCapacity = maxCapacity;
    }
}
