// Stand-in for OkHttp's AndroidSocketAdapter under the name the library copies use: the adapter of
// the platform's OpenSSL (Conscrypt) sockets, handing each call on to the real AndroidSocketAdapter.
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

@SuppressWarnings({"rawtypes", "unchecked"})
public class OpenSslSocketAdapter extends AndroidSocketAdapter implements TlsSocketAdapter {
    public OpenSslSocketAdapter(Class socketClass) {
        super(socketClass);
    }

    @Override
    public boolean isAvailable() {
        return isSupported();
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        return matchesSocket(sslSocket);
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        configureTlsExtensions(sslSocket, hostname, protocols);
    }
}
