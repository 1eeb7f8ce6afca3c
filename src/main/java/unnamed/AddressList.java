/*
 * Presents one host's DNS server addresses as a DnsServerAddressStream. next and size both forward
 * to the stream object that iteratorHolder returns. That holder is built lazily, and this list is
 * passed in to it. A duplicate is a fresh list over the same provider and host.
 */
package unnamed;

import io.netty.resolver.dns.DnsServerAddressStream;
import io.netty.resolver.dns.DnsServerAddressStreamProvider;

import java.net.InetSocketAddress;

public final class AddressList implements DnsServerAddressStream {
    public final DnsServerAddressStreamProvider source;
    public final String host;

    public final LazyValue iteratorHolder = new LazyValue(1, this);

    public AddressList(DnsServerAddressStreamProvider source, String host) {
        this.source = source;
        this.host = host;
    }

    /**
     * The duplicate gets its own lazy holder, so iteration state is not shared with this list.
     */
    @Override
    public final DnsServerAddressStream duplicate() {
        return new AddressList(source, host);
    }

    @Override
    public final InetSocketAddress next() {
        return ((DnsServerAddressStream) iteratorHolder.get()).next();
    }

    @Override
    public final int size() {
        return ((DnsServerAddressStream) iteratorHolder.get()).size();
    }
}
