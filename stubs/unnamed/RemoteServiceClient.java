// Stand-in for Play services' BaseGmsClient (the client side of a bound Google service) as the
// library copies use it. No Play services process runs here, so asking for the remote service
// does nothing; a failed binding goes to failureListener when there is one.
package unnamed;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public class RemoteServiceClient {
    public ConnectionFailureHandler failureListener;

    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }
}
