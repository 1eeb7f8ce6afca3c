// Stand-in for androidx.arch.core's SafeIterableMap as the obfuscated copies name it: a linked map
// whose iterators are told of each removed entry, so that they may go on past it.
package unnamed;

public class LinkedEntryMap {
    /** An iterator that is told when an entry leaves the map. */
    public abstract static class RemovalSupport {
        public abstract void onEntryRemoved(LinkedEntry entry);
    }
}
