/*
 * Exposes the keys of a KeyArrayMap as a live Set. Every query and removal goes straight to the
 * map, so changes show up in both directions. Adding through the view throws
 * UnsupportedOperationException. size reads the map's count, and the array and hash methods walk
 * the keys by index through keyAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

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
        KeyArrayMap keyMap = this.map;
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Sets are equal when their sizes match and this map holds every element of
                    // the other set. The size test comes first, so the containment scan is skipped
                    // when the sizes differ.
                    if (keyMap.count == set.size() && keyMap.containsAllKeys(set)) {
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
        // Sums the key hashes, counting null as 0, as the Set contract defines, so equal sets hash
        // alike whatever their order.
        int index = this.map.count - 1;
        int hash = 0;
        while (index >= 0) {
            Object key = this.map.keyAt(index);
            hash += key == null ? 0 : key.hashCode();
            index--;
        }
        return hash;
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
        ArrayMapBase keyMap = this.map;
        // A negative index means the key is absent, and the map is left untouched.
        int index = keyMap.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        keyMap.removeAt(index);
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
        ArrayMapBase keyMap = this.map;
        int size = keyMap.count;
        Object[] keys = new Object[size];
        for (int index = 0; index < size; index++) {
            keys[index] = keyMap.keyAt(index);
        }
        return keys;
    }

    @Override // java.util.Set, java.util.Collection
    public Object[] toArray(Object[] array) {
        Class<?> componentType;
        int size = this.map.count;
        // An array that is too small is replaced by a new one of the same component type, exactly
        // size long. Otherwise the caller's array is filled in place.
        if (array.length < size) {
            componentType = array.getClass().getComponentType();
            array = (Object[]) Array.newInstance(componentType, size);
        }
        for (int index = 0; index < size; index++) {
            array[index] = this.map.keyAt(index);
        }
        // When the array has spare room, the slot after the last key is set to null. For example,
        // length 5 with 3 keys clears index 3, and later slots are left as they were.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
