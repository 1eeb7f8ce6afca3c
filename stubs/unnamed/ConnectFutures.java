// Stand-in for the connect request that Netty's Bootstrap hands its event loop: the bootstrap and
// the address it is to connect to.
package unnamed;

import java.net.SocketAddress;
import java.util.AbstractMap;
import java.util.Map;

public final class ConnectFutures {
    private ConnectFutures() {}

    public static Map.Entry<ClientBootstrap, SocketAddress> create(ClientBootstrap bootstrap, SocketAddress address) {
        return new AbstractMap.SimpleImmutableEntry<>(bootstrap, address);
    }
}
