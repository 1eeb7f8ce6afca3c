/*
 * Adapts BouncyCastle JSSE sockets for TLS setup. A static block checks the classpath once for the
 * BouncyCastle JSSE provider and caches the answer that isAvailable returns, and a factory creates
 * instances. ALPN negotiation reads the chosen protocol from the socket and writes protocol names
 * into its parameters, gated by isSupported.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastlePlatform
implements TlsSocketAdapter {
    public static final Companion Companion = new Companion(0);
    public static final TlsSocketAdapterFactory provider;
    public static final boolean bouncyCastleAvailable;

    static {
        // The factory's matchesSocket reports false for every socket, and create returns a fresh
        // adapter whatever socket it is given.
        provider = new TlsSocketAdapterFactory() {
            @Override
            public final boolean matchesSocket(SSLSocket sslSocket) {
                return false;
            }

            @Override
            public final TlsSocketAdapter create(SSLSocket sslSocket) {
                return new BouncyCastlePlatform();
            }
        };
        boolean available = false;
        try {
            // Passing false for initialize loads the class without running its static
            // initializers, since only its presence matters; the Companion's class loader decides
            // where to look.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, Companion.class.getClassLoader());
            available = true;
        }
        catch (ClassNotFoundException ex) {
            // BouncyCastle JSSE is not on the classpath
        }
        bouncyCastleAvailable = available;
    }

    @Override
    public final boolean isAvailable() {
        return bouncyCastleAvailable;
    }

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // The cast requires a BouncyCastle socket; any other SSLSocket fails with
        // ClassCastException.
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        // A null or empty negotiated protocol is reported as null, so callers see one value for
        // "none".
        if (applicationProtocol != null && !applicationProtocol.equals("")) {
            return applicationProtocol;
        }
        return null;
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        if (this.isSupported(sslSocket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bcSocket.getParameters();
            // The protocol list is converted to ALPN name strings, and the edited parameters are
            // then written back through setParameters.
            parameters.setApplicationProtocols((String[]) okhttp3.internal.platform.Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
            bcSocket.setParameters(parameters);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Constructor used by the static Companion field; the int argument is ignored.
         */
        public Companion(int marker) {
            this();
        }
    }
}
