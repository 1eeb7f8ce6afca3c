// Stand-in for Netty's InternalThreadLocalMap as the obfuscated copies name it: the current
// thread's indexed variable slots. Hands on to Netty's own.
package unnamed;

import io.netty.util.internal.InternalThreadLocalMap;

public final class ThreadLocalSlots {
    /** What an unset slot holds. */
    public static final Object UNSET = InternalThreadLocalMap.UNSET;

    public final InternalThreadLocalMap map;

    private ThreadLocalSlots(InternalThreadLocalMap map) {
        this.map = map;
    }

    /** The current thread's slots, or null where it has none yet. */
    public static ThreadLocalSlots getIfSet() {
        InternalThreadLocalMap map = InternalThreadLocalMap.getIfSet();
        return map != null ? new ThreadLocalSlots(map) : null;
    }

    public Object indexedValue(int index) {
        return map.indexedVariable(index);
    }
}
