package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Live view of the map's keys. Removals and clear write through to the map, and add is
 * unsupported.
 */
public final class MapKeySetView implements Set {
    public final KeyArrayMap map;

    public MapKeySetView(KeyArrayMap keyArrayMap) {
        this.map = keyArrayMap;
    }

    @Override // java.util.Set, java.util.Collection
    public boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public void clear() {
        this.map.clear();
    }

    @Override // java.util.Set, java.util.Collection
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public boolean equals(Object obj) {
        KeyArrayMap map2 = this.map;
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Equal when sizes match and every element is a key. Exceptions from
                    // incomparable elements mean not equal, as the Set contract allows.
                    if (map2.count == set.size() && map2.containsAllKeys(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // incomparable elements count as not equal
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public int hashCode() {
        // The sum of key hashes, with null counting as 0, matches Set.hashCode for any equal set.
        int i = this.map.count - 1;
        int i2 = 0;
        while (i >= 0) {
            Object f = this.map.keyAt(i);
            i2 += f == null ? 0 : f.hashCode();
            i--;
        }
        return i2;
    }

    @Override // java.util.Set, java.util.Collection
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        return new ArrayMapIterator(this.map, 0);
    }

    @Override // java.util.Set, java.util.Collection
    public boolean remove(Object obj) {
        ArrayMapBase map2 = this.map;
        // A negative index means the key is absent and nothing changes.
        int d = map2.indexOfKey(obj);
        if (d < 0) {
            return false;
        }
        map2.removeAt(d);
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public int size() {
        return this.map.count;
    }

    @Override // java.util.Set, java.util.Collection
    public Object[] toArray() {
        ArrayMapBase map2 = this.map;
        int i = map2.count;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = map2.keyAt(i2);
        }
        return objArr;
    }

    @Override // java.util.Set, java.util.Collection
    public Object[] toArray(Object[] objArr) {
        Class<?> componentType;
        int i = this.map.count;
        // A new array of the same component type is made only when the given one is too short.
        if (objArr.length < i) {
            componentType = objArr.getClass().getComponentType();
            objArr = (Object[]) Array.newInstance(componentType, i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = this.map.keyAt(i2);
        }
        // When the array is longer, the slot after the last key is set to null.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
