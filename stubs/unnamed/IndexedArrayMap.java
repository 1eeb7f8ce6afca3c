// Stand-in for an obfuscated androidx.collection map that keeps its entries in an array of slots,
// null marking a free slot (the map that ArrayMapIterator walks).
package unnamed;

public class IndexedArrayMap {
    public Object[] slots;

    public IndexedArrayMap(int capacity) {
        this.slots = new Object[capacity];
    }

    /** Frees the slot at index; true when another entry has moved into it. */
    public boolean removeAt(int index) {
        slots[index] = null;
        return false;
    }
}
