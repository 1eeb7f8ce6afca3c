// Stand-in for a library-internal resource that is released when its holder closes.
package unnamed;

public interface ReleasableResource {
    void release();
}
