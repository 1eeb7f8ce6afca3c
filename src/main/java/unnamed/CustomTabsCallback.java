/*
 * Binder callback contract through which a custom tab reports navigation, visibility, messaging,
 * warmup and relationship-validation events to the client. Only onExtraCallback and onPostMessage
 * declare RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    // Binder interface descriptor
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    public void onNavigationStarted();

    public void onNavigationFinished();

    public void onNavigationAborted();

    public void onTabShown();

    public void onTabHidden();

    public Bundle getExtras();

    public void onExtraCallback(Bundle extras, String callbackName) throws RemoteException;

    public void onPostMessage(Bundle message) throws RemoteException;

    public void onMessageChannelReady();

    public void onWarmupCompleted();

    public void onRelationshipValidated();
}
