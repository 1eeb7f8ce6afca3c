// Stand-in for Netty's PoolThreadCache under the obfuscated name that the copies give it: a
// thread's caches of freed buffer memory, small and normal, heap and direct, which free empties.
package io.netty.buffer;

import java.util.Queue;

public final class e {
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
