// Stand-in for Netty's PooledByteBufAllocator as the obfuscated copies reach it: the thread-local
// that holds each thread's buffer cache (a ThreadBufferCache).
package unnamed;

public class CacheOwner {
    public final IndexedThreadLocal cacheLocal = new IndexedThreadLocal();
}
