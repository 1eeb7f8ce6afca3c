// Stand-in for androidx.arch.core's SafeIterableMap.Entry (package-private there): an entry of a
// linked map, with its neighbours.
package unnamed;

public class LinkedEntry {
    public final Object key;
    public Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
