// Stand-in for Netty's AbstractByteBuf as the obfuscated copies of its derived buffers name it:
// the reader and writer indices with their marks, the maximum capacity, and the raw access hooks
// that subclasses implement without index checks.
package unnamed;

public abstract class AbstractDataBuf extends DataBuf {
    private final int maxCapacity;
    public int readPosition;
    public int writePosition;
    public int markedReadPosition;
    public int markedWritePosition;

    public AbstractDataBuf(int maxCapacity) {
        if (maxCapacity < 0) {
            throw new IllegalArgumentException("maxCapacity: " + maxCapacity + " (expected: >= 0)");
        }
        this.maxCapacity = maxCapacity;
    }

    @Override
    public int maxCapacity() {
        return maxCapacity;
    }

    @Override
    public int readerIndex() {
        return readPosition;
    }

    @Override
    public int writerIndex() {
        return writePosition;
    }

    /** Sets both indices; requires 0 <= readerIndex <= writerIndex <= capacity(). */
    @Override
    public DataBuf setIndex(int readerIndex, int writerIndex) {
        if (readerIndex < 0 || readerIndex > writerIndex || writerIndex > capacity()) {
            throw new IndexOutOfBoundsException("readerIndex: " + readerIndex + ", writerIndex: " + writerIndex
                    + " (expected: 0 <= readerIndex <= writerIndex <= capacity(" + capacity() + "))");
        }
        this.readPosition = readerIndex;
        this.writePosition = writerIndex;
        return this;
    }

    public abstract byte rawGetByte(int index);

    public abstract short rawGetShort(int index);

    public abstract int rawGetUnsignedMedium(int index);

    public abstract int rawGetInt(int index);

    public abstract int rawGetIntLE(int index);

    public abstract long rawGetLong(int index);

    public abstract void rawSetByte(int index, int value);

    public abstract void rawSetShort(int index, int value);

    public abstract void rawSetInt(int index, int value);

    public abstract void rawSetLong(long value, int index);
}
