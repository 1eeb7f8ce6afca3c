/*
 * Singleton owning one process-wide Compose snapshot state of ScrollStateValue, seeded from
 * ScrollStateDefaults.initial(). getState reads it, so readers in composition are notified when it
 * changes; with structural equality, writing an equal value is not a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ScrollStateHolder {
    public static final ScrollStateHolder INSTANCE = new ScrollStateHolder();
    public static final ScrollStateHolder instance = INSTANCE;
    public static final MutableState state$delegate = SnapshotStateKt.mutableStateOf(new ScrollStateValue(ScrollStateDefaults.initial()), SnapshotStateKt.structuralEqualityPolicy());

    private ScrollStateHolder() {
    }

    public static ScrollStateValue getState() {
        return (ScrollStateValue) state$delegate.getValue();
    }
}
