package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends ArrayBuilder {
    public byte[] buffer;
    public int size;

    @Override // unnamed.ArrayBuilder
    public final Object build() {
        // Trims to size, so the built value carries no spare capacity.
        return new ByteArrayValue(Arrays.copyOf(this.buffer, this.size));
    }

    @Override // unnamed.ArrayBuilder
    public final void ensureCapacity(int i) {
        byte[] bArr = this.buffer;
        if (bArr.length < i) {
            // Grows to at least double: length 8 asked for 10 becomes 16, asked for 20 becomes 20.
            int length = bArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.buffer = Arrays.copyOf(bArr, i);
        }
    }

    @Override // unnamed.ArrayBuilder
    public final int getSize() {
        return this.size;
    }
}
