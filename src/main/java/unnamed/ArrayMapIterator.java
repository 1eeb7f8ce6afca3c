/*
 * Walks the occupied (non-null) slots of an IndexedArrayMap in index order, skipping empty slots.
 * next returns the iterator itself, so callers read the current entry through lastReturnedIndex or
 * prevIndex. remove deletes the last returned slot through the map.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayMapIterator implements Iterator {
    public final IndexedArrayMap map;
    public int lastReturnedIndex;
    /**
     * -1 means not yet positioned: hasNext then scans from slot 0 on its first call.
     */
    public int cursor = -1;
    public int prevIndex = -1;

    public ArrayMapIterator(IndexedArrayMap map) {
        this.map = map;
        this.lastReturnedIndex = -1;
    }

    /** Starts the search for the first occupied slot at start (0: the whole map). */
    public ArrayMapIterator(IndexedArrayMap map, int start) {
        this(map);
        if (start > 0) {
            this.cursor = start - 1;
            do {
                this.cursor++;
            } while (this.cursor != map.slots.length && map.slots[this.cursor] == null);
        }
    }

    /**
     * Records the current slot as returned, then moves cursor to the next non-null slot or to
     * slots.length when none is left.
     */
    public final void advance() {
        if (hasNext()) {
            this.lastReturnedIndex = this.cursor;
            do {
                this.cursor++;
            } while (this.cursor != this.map.slots.length && this.map.slots[this.cursor] == null);
            this.prevIndex = this.lastReturnedIndex;
            return;
        }
        Preconditions.throwNoSuchElementEmpty();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.cursor == -1) {
            do {
                this.cursor++;
            } while (this.cursor != this.map.slots.length && this.map.slots[this.cursor] == null);
        }
        return this.cursor != this.map.slots.length;
    }

    @Override // java.util.Iterator
    public final Object next() {
        advance();
        return this;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.lastReturnedIndex != -1) {
            // When removeAt reports true, cursor moves back to the removed index, so that index is
            // the next position visited.
            if (this.map.removeAt(this.lastReturnedIndex)) {
                this.cursor = this.lastReturnedIndex;
            }
            // Cleared so a second remove without a new next fails.
            this.lastReturnedIndex = -1;
            return;
        }
        Failures.illegalArgument("next must be called before each remove.");
    }
}
