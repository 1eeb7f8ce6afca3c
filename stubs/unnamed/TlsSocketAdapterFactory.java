// Stand-in for OkHttp's DeferredSocketAdapter.Factory as the obfuscated copies name it: tells
// whether a socket belongs to its provider and makes the adapter for it (SocketAdapterFactory, the
// same factory under the name other copies use, without its checked exception).
package unnamed;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapterFactory extends SocketAdapterFactory {
    @Override
    TlsSocketAdapter create(SSLSocket sslSocket);
}
