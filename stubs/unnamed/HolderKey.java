// Stand-in for the key a library-internal HolderProvider is asked with; the copies only pass it on.
package unnamed;

public interface HolderKey {
}
