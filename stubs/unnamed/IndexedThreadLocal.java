// Stand-in for Netty's FastThreadLocal as the obfuscated copies name it: a thread-local variable
// at a fixed index of each thread's InternalThreadLocalMap. Hands on to Netty's own.
package unnamed;

import io.netty.util.concurrent.FastThreadLocal;
import io.netty.util.internal.InternalThreadLocalMap;

public class IndexedThreadLocal {
    /** This variable's index in every thread's slots. */
    public final int index = InternalThreadLocalMap.nextVariableIndex();

    /** Clears all fast thread-local variables of the current thread. */
    public static void removeAll() {
        FastThreadLocal.removeAll();
    }
}
