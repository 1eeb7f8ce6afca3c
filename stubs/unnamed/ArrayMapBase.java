// Stand-in for androidx.collection's SimpleArrayMap as the obfuscated copies name it: keys in the
// slots and values side by side, packed at the front (count of them), found by a linear search.
package unnamed;

import java.util.Objects;

public class ArrayMapBase extends IndexedArrayMap {
    public Object[] values;
    public int count;

    public ArrayMapBase() {
        super(8);
        this.values = new Object[8];
    }

    public Object keyAt(int index) {
        return slots[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    /** The index of the key, or -1 where it is absent. */
    public int indexOfKey(Object key) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(slots[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the entry at index; the later entries move down, so true when one took its slot. */
    @Override
    public boolean removeAt(int index) {
        int moved = count - index - 1;
        System.arraycopy(slots, index + 1, slots, index, moved);
        System.arraycopy(values, index + 1, values, index, moved);
        count--;
        slots[count] = null;
        values[count] = null;
        return moved > 0;
    }
}
