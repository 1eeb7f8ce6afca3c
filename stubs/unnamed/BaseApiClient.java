// Stand-in for Play services' BaseGmsClient as the obfuscated copies name it: an API client that
// can be disconnected, with the reason.
package unnamed;

public abstract class BaseApiClient implements ApiClient {
    public abstract void disconnect(String reason);
}
