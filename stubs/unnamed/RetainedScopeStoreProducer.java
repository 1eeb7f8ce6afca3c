// Stand-in for the store producer koin-android inlines into createActivityRetainedScope (a
// synthetic class there, which Kotlin cannot name): the activity's view model store.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class RetainedScopeStoreProducer implements Function0<ViewModelStore> {
    private final ComponentActivity activity;

    public RetainedScopeStoreProducer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
