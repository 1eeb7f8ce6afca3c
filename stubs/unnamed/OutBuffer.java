// Stand-in for Netty's ByteBuf under the name the library copies use: the calls they make, handed
// on to a real ByteBuf.
package unnamed;

import io.netty.buffer.ByteBuf;

public final class OutBuffer {
    public final ByteBuf buf;

    public OutBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeShort(int value) {
        buf.writeShort(value);
    }

    public void setShort(int index, int value) {
        buf.setShort(index, value);
    }

    public int writerIndex() {
        return buf.writerIndex();
    }

    public void setWriterIndex(int index) {
        buf.writerIndex(index);
    }

    public int readerIndex() {
        return buf.readerIndex();
    }

    public int readableBytes() {
        return buf.readableBytes();
    }

    /** Copies length bytes of src from srcIndex on, leaving src's indexes as they are. */
    public void writeBytes(int srcIndex, int length, OutBuffer src) {
        buf.writeBytes(src.buf, srcIndex, length);
    }
}
