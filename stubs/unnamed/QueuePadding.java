// Stand-in for the padding classes of Netty's shaded JCTools array queues (MpscArrayQueueL2Pad and
// the classes below it) as the obfuscated copies name them: an array queue of a capacity rounded up
// to a power of two, with the index that the subclasses read.
package unnamed;

public abstract class QueuePadding {
    public final int mask;
    public final Object[] buffer;

    public QueuePadding(int capacity) {
        int size = Integer.highestOneBit(Math.max(2, capacity) - 1) << 1;
        this.mask = size - 1;
        this.buffer = new Object[size];
    }

    public abstract long currentIndex();
}
