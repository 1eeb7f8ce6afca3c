// Stand-in for the connection of one API client in Play services' GoogleApiManager (obfuscated in
// the copies): the client, and the step that works off its queued calls.
package unnamed;

import com.google.android.gms.common.api.Api;

public abstract class ClientConnection {
    public final Api.Client client;

    public ClientConnection(Api.Client client) {
        this.client = client;
    }

    /** Works off what is queued for the client. */
    public abstract void process();
}
