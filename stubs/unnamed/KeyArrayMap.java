// Stand-in for androidx.collection's ArrayMap as the obfuscated copies name it: the whole-map and
// key-collection operations that its key set (MapKeySetView) writes through to.
package unnamed;

import java.util.Collection;

public class KeyArrayMap extends ArrayMapBase {
    public boolean isEmpty() {
        return count == 0;
    }

    public void clear() {
        while (count > 0) {
            removeAt(count - 1);
        }
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsAllKeys(Collection keys) {
        for (Object key : keys) {
            if (!containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /** Removes each given key; true when the map changed. */
    public boolean removeAllKeys(Collection keys) {
        int before = count;
        for (Object key : keys) {
            int index = indexOfKey(key);
            if (index >= 0) {
                removeAt(index);
            }
        }
        return before != count;
    }

    /** Removes every key that is not given; true when the map changed. */
    public boolean retainAllKeys(Collection keys) {
        int before = count;
        for (int i = count - 1; i >= 0; i--) {
            if (!keys.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return before != count;
    }
}
