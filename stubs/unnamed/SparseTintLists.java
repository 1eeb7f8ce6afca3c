// Stand-in for the per-context tint list table DrawableManager keeps (AppCompat uses a
// SparseArrayCompat, whose fields are hidden from Java): ColorStateLists by resource id, keys kept
// ascending, with the keys, values and size that DrawableManager reads and appends to directly.
package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

public final class SparseTintLists {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;

    public Object get(int key) {
        int index = Arrays.binarySearch(keys, 0, size, key);
        return index >= 0 ? values[index] : null;
    }

    public void put(int key, ColorStateList value) {
        int index = Arrays.binarySearch(keys, 0, size, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2 + 1);
            values = Arrays.copyOf(values, size * 2 + 1);
        }
        System.arraycopy(keys, index, keys, index + 1, size - index);
        System.arraycopy(values, index, values, index + 1, size - index);
        keys[index] = key;
        values[index] = value;
        size++;
    }
}
