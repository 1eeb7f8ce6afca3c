// Stand-in for the obfuscated callbacks object of a Play services client connection: holds the
// ClientConnection it reports to.
package unnamed;

public class ConnectionCallbacks {
    /** A ClientConnection. */
    public final Object connection;

    public ConnectionCallbacks(ClientConnection connection) {
        this.connection = connection;
    }
}
