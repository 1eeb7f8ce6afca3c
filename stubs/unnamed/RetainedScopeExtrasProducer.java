// Stand-in for the extras producer koin-android inlines into createActivityRetainedScope (a
// synthetic class there, which Kotlin cannot name): the given extras, else the activity's defaults.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class RetainedScopeExtrasProducer implements Function0<CreationExtras> {
    private final Function0<CreationExtras> extrasProducer;
    private final ComponentActivity activity;

    public RetainedScopeExtrasProducer(Function0<CreationExtras> extrasProducer, ComponentActivity activity) {
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras = extrasProducer != null ? extrasProducer.invoke() : null;
        return extras != null ? extras : activity.getDefaultViewModelCreationExtras();
    }
}
