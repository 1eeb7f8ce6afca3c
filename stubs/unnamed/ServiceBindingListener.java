// Stand-in for Play services' BaseGmsClient.ConnectionProgressReportCallbacks under the name the
// library copies use: the result of binding to the remote service.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ServiceBindingListener {
    void onReportServiceBinding(ConnectionResult result);
}
