// Stand-in for Netty's ByteBuf as the obfuscated copies of its derived buffers name it: the
// index-based reads and writes, capacity, memory and allocator accessors that a wrapping buffer
// hands on to the buffer it wraps.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class DataBuf {
    public abstract int maxCapacity();

    public abstract int readerIndex();

    public abstract int writerIndex();

    public abstract DataBuf setIndex(int readerIndex, int writerIndex);

    public abstract int capacity();

    public abstract DataBuf capacity(int newCapacity);

    public abstract DataBufAllocator alloc();

    public abstract ByteOrder order();

    /** The buffer this one wraps, or null. */
    public abstract DataBuf unwrap();

    public abstract boolean isDirect();

    public abstract boolean hasArray();

    public abstract byte[] array();

    public abstract int arrayOffset();

    public abstract boolean hasMemoryAddress();

    public abstract long memoryAddress();

    public abstract int nioBufferCount();

    public abstract ByteBuffer[] nioBuffers(int index, int length);

    public abstract byte getByte(int index);

    public abstract short getShort(int index);

    public abstract int getUnsignedMedium(int index);

    public abstract int getInt(int index);

    public abstract int getIntLE(int index);

    public abstract long getLong(int index);

    public abstract DataBuf getBytes(int index, byte[] dst, int dstIndex, int length);

    public abstract DataBuf getBytes(int index, DataBuf dst, int dstIndex, int length);

    public abstract DataBuf setByte(int index, int value);

    public abstract DataBuf setShort(int index, int value);

    public abstract DataBuf setInt(int index, int value);

    /** Writes the long value at index (the copies pass the value first). */
    public abstract DataBuf setLong(long value, int index);

    public abstract DataBuf setBytes(int index, byte[] src, int srcIndex, int length);

    public abstract DataBuf setBytes(int index, DataBuf src, int srcIndex, int length);

    /** Writes the remaining bytes of src at index. */
    public abstract DataBuf setBytes(ByteBuffer src, int index);

    /** A buffer that shares length bytes from index with this one. */
    public abstract DataBuf slice(int index, int length);

    /** A new buffer holding a copy of length bytes from index. */
    public abstract DataBuf copy(int index, int length);
}
