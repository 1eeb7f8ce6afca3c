// Stand-in for an obfuscated holder of a value that waits to be applied: apply makes the value
// current and clears the wait.
package unnamed;

public class PendingState {
    /** The value waiting to be applied. */
    public Object value;
    /** The value applied last. */
    public Object current;
    public boolean pending;

    public static void apply(PendingState state, Object value) {
        state.current = value;
        state.pending = false;
    }
}
