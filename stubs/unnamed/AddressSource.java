// Stand-in for Netty's DnsServerAddressStreamProvider as the copy unnamed.AddressList names it.
package unnamed;

public interface AddressSource {
    AddressSet nameServerAddressStream(String host);
}
