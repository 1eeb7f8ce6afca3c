// Stand-in for Netty's ByteBufAllocator as the obfuscated copies name it: where a buffer's new
// buffers come from. No member of it is called.
package unnamed;

public interface DataBufAllocator {}
