// Stand-in for Netty's SelectedSelectionKeySet (package-private there): the set of selected keys
// that Netty puts into a selector in place of its own, kept in an array that only grows and is
// emptied by reset.
package unnamed;

import java.nio.channels.SelectionKey;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class SelectionKeySet extends AbstractSet<SelectionKey> {
    public SelectionKey[] keys = new SelectionKey[1024];
    public int size;

    @Override
    public boolean add(SelectionKey key) {
        if (key == null) {
            return false;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size << 1);
        }
        keys[size++] = key;
        return true;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator<SelectionKey> iterator() {
        return Arrays.asList(keys).subList(0, size).iterator();
    }

    public void reset() {
        Arrays.fill(keys, 0, size, null);
        size = 0;
    }
}
