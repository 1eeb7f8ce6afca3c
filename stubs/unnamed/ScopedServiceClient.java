// Stand-in for Play services' GmsClient: a RemoteServiceClient with the scopes it asks for.
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class ScopedServiceClient extends RemoteServiceClient {
    public final Set<Scope> scopes = new HashSet<>();
}
