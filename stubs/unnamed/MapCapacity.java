// Stand-in for Kotlin's internal mapCapacity: the initial hash map capacity that holds a given
// number of entries without rehashing at the default load factor of 0.75.
package unnamed;

public final class MapCapacity {
    private MapCapacity() {}

    public static int of(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize < 0 ? expectedSize : expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
