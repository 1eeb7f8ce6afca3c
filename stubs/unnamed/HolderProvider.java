// Stand-in for a library-internal provider of a resource holder (the copies' own name): hands the
// holder out and releases its resource on close.
package unnamed;

public interface HolderProvider {
    ResourceHolder getHolder(HolderKey key);

    void close();
}
