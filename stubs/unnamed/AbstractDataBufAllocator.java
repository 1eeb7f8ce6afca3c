// Stand-in for Netty's AbstractByteBufAllocator as the obfuscated copies name it. No member of it
// is called.
package unnamed;

public abstract class AbstractDataBufAllocator implements DataBufAllocator {}
