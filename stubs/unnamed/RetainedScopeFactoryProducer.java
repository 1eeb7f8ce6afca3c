// Stand-in for the factory producer koin-android inlines into createActivityRetainedScope (a
// synthetic class there, which Kotlin cannot name): the activity's default view model factory.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class RetainedScopeFactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final ComponentActivity activity;

    public RetainedScopeFactoryProducer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
