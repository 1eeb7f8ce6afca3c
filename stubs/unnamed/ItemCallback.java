// Stand-in for a library-internal callback interface (the copies' own name) that PlatformAdapter
// implements without calling any of its members.
package unnamed;

public interface ItemCallback {
}
