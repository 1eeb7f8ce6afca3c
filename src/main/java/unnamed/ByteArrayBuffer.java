/*
 * Growable byte buffer whose build result holds only the first size bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends ArrayBuilder {
    public byte[] buffer;
    public int size;

    @Override // unnamed.ArrayBuilder
    public final Object build() {
        return new ByteArrayValue(Arrays.copyOf(this.buffer, this.size));
    }

    @Override // unnamed.ArrayBuilder
    public final void ensureCapacity(int capacity) {
        byte[] current = this.buffer;
        if (current.length < capacity) {
            // Grows to the larger of double the length and the request: length 8 with capacity 10
            // gives 16, with capacity 20 gives 20.
            int length = current.length * 2;
            if (capacity < length) {
                capacity = length;
            }
            this.buffer = Arrays.copyOf(current, capacity);
        }
    }

    @Override // unnamed.ArrayBuilder
    public final int getSize() {
        return this.size;
    }
}
