// Stand-in for Netty's ByteBufHolder as the obfuscated copies name it: a message that carries a
// buffer.
package unnamed;

import io.netty.buffer.ByteBuf;

public interface BufferHolder {
    ByteBuf content_2();
}
