// Stand-in for OkHttp's DeferredSocketAdapter.Factory (internal API) under the name the library
// copies use: picks the sockets it can adapt and makes their adapter.
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    TlsSocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException;
}
