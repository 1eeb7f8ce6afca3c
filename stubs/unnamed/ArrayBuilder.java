// Stand-in for kotlinx.serialization's PrimitiveArrayBuilder (internal there): collects the
// elements of a primitive array while it is decoded, then builds the array.
package unnamed;

public abstract class ArrayBuilder {
    /** The built array, trimmed to its size. */
    public abstract Object build();

    /** Grows the storage to hold at least capacity elements. */
    public abstract void ensureCapacity(int capacity);

    public abstract int getSize();
}
