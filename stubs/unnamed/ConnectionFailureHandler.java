// Stand-in for Play services' connection-failure handler of an API client (obfuscated in the
// copies): hands each failed connection result to the listener it wraps.
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public class ConnectionFailureHandler implements OnConnectionFailedListener {
    public final OnConnectionFailedListener listener;

    public ConnectionFailureHandler(OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
