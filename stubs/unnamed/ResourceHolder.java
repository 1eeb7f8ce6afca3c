// Stand-in for a library-internal holder of one resource (the copies' own name).
package unnamed;

public interface ResourceHolder {
    Object resource();
}
