// Stand-in for the Koin ScopeCallback that koin-android registers on an activity's scope: when the
// scope closes it tells the activity, whose onCloseScope does nothing in ScopeActivity.
package unnamed;

import org.koin.core.scope.Scope;
import org.koin.core.scope.ScopeCallback;

public class ScopeCloseCallback implements ScopeCallback {
    @Override
    public void onScopeClose(Scope scope) {
    }
}
