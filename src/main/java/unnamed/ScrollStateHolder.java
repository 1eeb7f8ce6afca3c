package unnamed;

public final class ScrollStateHolder {
    public static final ScrollStateHolder INSTANCE = new ScrollStateHolder();
    /**
     * One process-wide value, created once from ScrollStateDefaults.initial().
     */
    public static final MutableValueState state$delegate = androidx.compose.runtime.d.h(new ScrollStateValue(ScrollStateDefaults.initial()));

    private ScrollStateHolder() {
    }

    public static ScrollStateValue getState() {
        return (ScrollStateValue) ((SnapshotValueState) state$delegate).getValue();
    }
}
