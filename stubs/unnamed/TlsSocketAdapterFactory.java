// Stand-in for OkHttp's DeferredSocketAdapter.Factory as the obfuscated copies name it: tells
// whether a socket belongs to its provider and makes the adapter for it.
package unnamed;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    TlsSocketAdapter create(SSLSocket sslSocket);
}
