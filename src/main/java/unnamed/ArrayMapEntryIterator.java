/*
 * Iterates an ArrayMapCollection as entries. An ArrayMapIterator keeps the position, and each
 * next() advances it and wraps the index just passed in a new ArrayMapEntry tied to the same
 * collection.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayMapEntryIterator implements Iterator {
    public final ArrayMapCollection collection;

    public final ArrayMapIterator cursor;

    public ArrayMapEntryIterator(ArrayMapCollection collection) {
        this.collection = collection;
        this.cursor = new ArrayMapIterator(collection);
    }

    @Override
    public final boolean hasNext() {
        return cursor.hasNext();
    }

    @Override
    public final Object next() {
        ArrayMapIterator cursor = this.cursor;
        if (cursor.hasNext()) {
            // advance() moves past the current slot, so prevIndex is the slot being returned, not
            // the next one.
            cursor.advance();
            return new ArrayMapEntry(collection, cursor.prevIndex);
        }
        Preconditions.throwNoSuchElementEmpty();
        return null;
    }

    @Override
    public final void remove() {
        cursor.remove();
    }
}
