// Stand-in for Netty's DnsServerAddressStream as the copy unnamed.AddressList names it.
package unnamed;

import java.net.InetSocketAddress;

public interface AddressSet {
    InetSocketAddress next();

    int size();

    AddressSet copy();
}
