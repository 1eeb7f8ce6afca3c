/*
 * Buffer view that shares another buffer's contents but keeps its own read and write positions and
 * marks from DerivedDataBuf. Every data, capacity and memory accessor forwards to unwrap() with
 * the same absolute indices, so index i here is index i in the underlying buffer. Mutators return
 * this, so chained calls stay on the wrapper, while slice and copy return whatever the underlying
 * buffer produces. Subclasses may override unwrap() and the raw hooks to redirect all delegation.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class DuplicatedByteBuf extends DerivedDataBuf {

    /**
     * Buffer that receives every delegated call, unwrapped by one level from the constructor
     * argument.
     */
    public final DataBuf buf;

    public DuplicatedByteBuf(AbstractDataBuf buf) {
        // The view takes the same maximum capacity as the buffer passed in.
        super(buf.maxCapacity());
        // Indices are read from the argument before unwrapping, so the view starts at the caller's
        // positions even if the unwrapped buffer's positions differ.
        int readerIndex = buf.readerIndex();
        int writerIndex = buf.writerIndex();
        // Taking the inner buf of another DuplicatedByteBuf stops wrappers from stacking: wrapping
        // a wrapper of B delegates straight to B.
        if (buf instanceof DuplicatedByteBuf) {
            this.buf = ((DuplicatedByteBuf) buf).buf;
        } else if (buf instanceof ViewDataBuf) {
            this.buf = ((ViewDataBuf) buf).unwrap();
        } else {
            this.buf = buf;
        }
        setIndex(readerIndex, writerIndex);
        // The marks start at the copied indices rather than at their defaults.
        markedReadPosition = readPosition;
        markedWritePosition = writePosition;
    }

    @Override
    public final DataBuf getBytes(int index, byte[] dst, int dstIndex, int length) {
        // Only the indexed bytes are copied; this view's read position is not changed.
        unwrap().getBytes(index, dst, dstIndex, length);
        return this;
    }

    @Override
    public final DataBuf setShort(int index, int value) {
        unwrap().setShort(index, value);
        return this;
    }

    @Override
    public final int getUnsignedMedium(int index) {
        return unwrap().getUnsignedMedium(index);
    }

    @Override
    public final DataBuf setLong(long value, int index) {
        unwrap().setLong(value, index);
        return this;
    }

    @Override
    public final DataBuf setInt(int index, int value) {
        unwrap().setInt(index, value);
        return this;
    }

    @Override
    public final int getInt(int index) {
        return unwrap().getInt(index);
    }

    @Override
    public final long getLong(int index) {
        return unwrap().getLong(index);
    }

    @Override
    public final short getShort(int index) {
        return unwrap().getShort(index);
    }

    @Override
    public DataBuf slice(int index, int length) {
        // Returns the underlying buffer's slice directly, so the result is not wrapped and has no
        // link back to this view.
        return unwrap().slice(index, length);
    }

    @Override
    public final int getIntLE(int index) {
        return unwrap().getIntLE(index);
    }

    /**
     * Every delegating method goes through this call, so overriding it redirects all reads and
     * writes at once.
     */
    @Override
    public DataBuf unwrap() {
        return buf;
    }

    @Override
    public final boolean hasArray() {
        return unwrap().hasArray();
    }

    @Override
    public final boolean hasMemoryAddress() {
        return unwrap().hasMemoryAddress();
    }

    @Override
    public final boolean isDirect() {
        return unwrap().isDirect();
    }

    @Override
    public byte rawGetByte(int index) {
        // The raw hooks use the underlying buffer's public accessors, not its raw hooks.
        return unwrap().getByte(index);
    }

    @Override
    public int rawGetUnsignedMedium(int index) {
        return unwrap().getUnsignedMedium(index);
    }

    @Override
    public int rawGetInt(int index) {
        return unwrap().getInt(index);
    }

    @Override
    public long rawGetLong(int index) {
        return unwrap().getLong(index);
    }

    @Override
    public short rawGetShort(int index) {
        return unwrap().getShort(index);
    }

    @Override
    public final DataBufAllocator alloc() {
        // Buffers allocated through this view come from the underlying buffer's allocator.
        return unwrap().alloc();
    }

    @Override
    public int rawGetIntLE(int index) {
        return unwrap().getIntLE(index);
    }

    @Override
    public final byte[] array() {
        return unwrap().array();
    }

    @Override
    public final long memoryAddress() {
        return unwrap().memoryAddress();
    }

    @Override
    public void rawSetByte(int index, int value) {
        unwrap().setByte(index, value);
    }

    @Override
    public void rawSetShort(int index, int value) {
        unwrap().setShort(index, value);
    }

    @Override
    public final int arrayOffset() {
        return unwrap().arrayOffset();
    }

    @Override
    public final int nioBufferCount() {
        return unwrap().nioBufferCount();
    }

    @Override
    public void rawSetLong(long value, int index) {
        unwrap().setLong(value, index);
    }

    @Override
    public final ByteBuffer[] nioBuffers(int index, int length) {
        return unwrap().nioBuffers(index, length);
    }

    @Override
    public void rawSetInt(int index, int value) {
        unwrap().setInt(index, value);
    }

    @Override
    public final int capacity() {
        return unwrap().capacity();
    }

    @Override
    public final DataBuf capacity(int newCapacity) {
        // Resizes the shared underlying buffer, which every other view of it also sees.
        unwrap().capacity(newCapacity);
        return this;
    }

    @Override
    public final ByteOrder order() {
        return unwrap().order();
    }

    @Override
    public final DataBuf copy(int index, int length) {
        return unwrap().copy(index, length);
    }

    @Override
    public final byte getByte(int index) {
        return unwrap().getByte(index);
    }

    @Override
    public final DataBuf getBytes(int index, DataBuf dst, int dstIndex, int length) {
        unwrap().getBytes(index, dst, dstIndex, length);
        return this;
    }

    @Override
    public final DataBuf setByte(int index, int value) {
        unwrap().setByte(index, value);
        return this;
    }

    @Override
    public final DataBuf setBytes(int index, DataBuf src, int srcIndex, int length) {
        unwrap().setBytes(index, src, srcIndex, length);
        return this;
    }

    @Override
    public final DataBuf setBytes(int index, byte[] src, int srcIndex, int length) {
        unwrap().setBytes(index, src, srcIndex, length);
        return this;
    }

    @Override
    public final DataBuf setBytes(ByteBuffer src, int index) {
        unwrap().setBytes(src, index);
        return this;
    }
}
