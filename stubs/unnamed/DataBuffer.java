// Stand-in for Netty's ByteBuf as the obfuscated copies of its reference-counted buffers name it:
// the reference counting and the touch and retain calls that return the buffer itself.
package unnamed;

public abstract class DataBuffer implements RefCounted {
    /** The number of live references; 0 once released. */
    public abstract int refCnt();

    /** Drops one reference; true when that was the last and the buffer was freed. */
    public abstract boolean release();

    /** Drops decrement references; true when they were the last and the buffer was freed. */
    public abstract boolean release(int decrement);

    /** True while the buffer has references. */
    public abstract boolean isAccessible();

    public abstract DataBuffer retainBuffer();

    public abstract DataBuffer retainIncrement(int increment);

    public abstract DataBuffer touchBuffer();

    public abstract DataBuffer touchBufferWithHint(Object hint);
}
