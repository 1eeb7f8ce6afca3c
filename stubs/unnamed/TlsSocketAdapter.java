// Stand-in for OkHttp's SocketAdapter as the obfuscated copies name it: applies TLS extensions
// (ALPN) to the sockets of one TLS provider and reads back the negotiated protocol.
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    /** True when the provider's classes are present. */
    boolean isAvailable();

    boolean isSupported(SSLSocket sslSocket);

    /** The negotiated application protocol, or null. */
    String getSelectedProtocol(SSLSocket sslSocket);

    void configureProtocols(SSLSocket sslSocket, String hostname, List protocols);
}
