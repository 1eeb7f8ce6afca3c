// Stand-in for the lifecycle observer koin-android adds to an activity (internal there): closes
// the activity's Koin scope when the activity is destroyed.
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.koin.core.scope.Scope;

public class ScopeLifecycleObserver implements DefaultLifecycleObserver {
    public final Scope scope;

    public ScopeLifecycleObserver(Scope scope) {
        this.scope = scope;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        scope.close();
    }
}
