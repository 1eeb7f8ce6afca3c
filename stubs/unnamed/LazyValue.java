// Stand-in for the obfuscated lazy holder that the library copies build with an index (1: the
// name-server addresses of an unnamed.AddressList); made on the first get, then kept.
package unnamed;

public final class LazyValue {
    private final int kind;
    private final Object owner;
    private Object value;

    public LazyValue(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public synchronized Object get() {
        if (value == null) {
            if (kind != 1) throw new IllegalArgumentException("lazy value " + kind);
            AddressList list = (AddressList) owner;
            value = list.source.nameServerAddressStream(list.host);
        }
        return value;
    }
}
