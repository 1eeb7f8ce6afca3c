// Stand-in for the connection of one API client in Play services' GoogleApiManager (obfuscated in
// the copies): the client, and the step that works off its queued calls.
package unnamed;

public abstract class ClientConnection {
    public final ApiClient client;

    public ClientConnection(ApiClient client) {
        this.client = client;
    }

    /** Works off what is queued for the client. */
    public abstract void process();
}
