// Stand-in for a library-internal lazily built value (the copies' own name): the value it is
// built from and the factory that builds it.
package unnamed;

public class LazyValueSlot {
    public final Factory factory;
    public Object value;

    public LazyValueSlot(Factory factory) {
        this.factory = factory;
    }

    public interface Factory {
        Object create(LazyValueSlot slot, Object value);
    }
}
