// Stand-in for Netty's FastThreadLocal as the obfuscated copies name it: a thread-local variable
// at a fixed index of each thread's InternalThreadLocalMap (FastThreadLocal keeps its index
// private).
package unnamed;

import io.netty.util.internal.InternalThreadLocalMap;

public class IndexedThreadLocal {
    /** This variable's index in every thread's slots. */
    public final int index = InternalThreadLocalMap.nextVariableIndex();
}
