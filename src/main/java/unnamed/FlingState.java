/*
 * Gesture event holding a packed long offset and a reverse flag, created with 0 for GestureEvent.
 */
package unnamed;

public final class FlingState extends GestureEvent {
    public final boolean isReverse;
    public final long offsetValue;

    public FlingState(long offsetValue, boolean isReverse) {
        super(0);
        this.offsetValue = offsetValue;
        this.isReverse = isReverse;
    }
}
