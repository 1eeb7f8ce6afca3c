// Stand-in for a library-internal boolean supplier (the copies' own name).
package unnamed;

public interface BooleanSource {
    boolean get();
}
