// Stand-in for the ClampedScroller of AndroidX's AutoScrollHelper as the obfuscated copies name
// it: a scroll speed that ramps up from its start time and down again after its stop time.
package unnamed;

public class ScrollRamp {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime = Long.MIN_VALUE;
    /** When the ramp down began; -1 while it has not. */
    public long stopTime = -1L;
    /** The time of the last scroll step; 0 before the ramp started. */
    public long deltaTime;
    /** The ramp value when the ramp down began. */
    public float stopValue;
    /** The target speed, in pixels per millisecond. */
    public float velocity;

    /** The ramp value, 0 to 1, at time. */
    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return Math.max(0f, Math.min(1f, (time - startTime) / (float) rampUpDuration)) * 0.5f;
        }
        long sinceStop = time - stopTime;
        return 1f - stopValue + stopValue * Math.max(0f, Math.min(1f, sinceStop / (float) rampDownDuration));
    }
}
