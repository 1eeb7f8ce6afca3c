// Stand-in for Netty's PoolThreadCache (package-private there) as the copies use it: a thread's
// caches of freed buffer memory, small and normal, heap and direct, which free empties.
package unnamed;

import java.util.Queue;

public final class ThreadBufferCache {
    public Queue[] smallSubPageHeapCaches;
    public Queue[] smallSubPageDirectCaches;
    public Queue[] normalHeapCaches;
    public Queue[] normalDirectCaches;

    /** Empties each cache of the array (null allowed). */
    public static void free(Queue[] caches) {
        if (caches == null) {
            return;
        }
        for (Queue cache : caches) {
            if (cache != null) {
                cache.clear();
            }
        }
    }
}
