// Stand-in for Netty's PoolThreadCache under the obfuscated name that the copies give it: a
// thread's caches of freed buffer memory, by size class, which f empties. The short names are the
// copies'.
package io.netty.buffer;

import java.util.Queue;

public final class e {
    /** Small and normal caches, heap and direct. */
    public Queue[] c;
    public Queue[] d;
    public Queue[] e;
    public Queue[] f;

    /** Empties each cache of the array (null allowed). */
    public static void f(Queue[] caches) {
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
