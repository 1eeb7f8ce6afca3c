// Stand-in for Netty's Unpooled as the obfuscated copies name it: the shared empty buffer.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public final class Buffers {
    public static final ByteBuf EMPTY_BUFFER = Unpooled.EMPTY_BUFFER;

    private Buffers() {}
}
