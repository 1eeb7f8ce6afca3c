// Stand-in for Netty's AddressedEnvelope as the copy unnamed.DatagramDnsQuery names it.
package unnamed;

import java.net.SocketAddress;

public interface AddressedMessage {
    Object content();

    SocketAddress senderAddress();

    SocketAddress recipientAddress();
}
