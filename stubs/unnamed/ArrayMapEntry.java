// Stand-in for androidx.collection's entry view of an array map (obfuscated in the copies): the
// entry at one index, read and written through to the map.
package unnamed;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry {
    public final ArrayMapCollection collection;
    public final int index;

    public ArrayMapEntry(ArrayMapCollection collection, int index) {
        this.collection = collection;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return collection.keyAt(index);
    }

    @Override
    public Object getValue() {
        return collection.valueAt(index);
    }

    @Override
    public Object setValue(Object value) {
        Object old = collection.values[index];
        collection.values[index] = value;
        return old;
    }
}
