package unnamed;

import java.net.InetSocketAddress;

/**
 * Both next and size read the same lazily created set, so they see one shared state.
 */
public final class AddressList implements AddressSet {
    public final AddressSource source;
    public final String host;

    public final LazyValue iteratorHolder = new LazyValue(1, this);

    public AddressList(AddressSource source, String host) {
        this.source = source;
        this.host = host;
    }

    /**
     * The copy gets its own lazy holder, so iteration state is not shared with this list.
     */
    @Override
    public final AddressSet copy() {
        return new AddressList(source, host);
    }

    @Override
    public final InetSocketAddress next() {
        return ((AddressSet) iteratorHolder.get()).next();
    }

    @Override
    public final int size() {
        return ((AddressSet) iteratorHolder.get()).size();
    }
}
