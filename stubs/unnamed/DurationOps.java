// Stand-in for the saturating duration arithmetic of Kotlin's time marks (internal in the
// standard library), on plain nanosecond counts where Long.MAX_VALUE and Long.MIN_VALUE stand for
// the infinite durations.
package unnamed;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public final class DurationOps {
    private DurationOps() {}

    /** The infinite duration of the sign of reading. */
    public static long saturated(long reading) {
        return reading < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
    }

    /** now - reading, both in unit, as nanoseconds; saturates to an infinite duration. */
    public static long elapsed(long now, long reading, DurationUnit unit) {
        long diff = now - reading;
        // An overflow shows as a result whose sign differs from both operands' difference.
        if (((now ^ reading) & (now ^ diff)) < 0) {
            return now < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return DurationUnitKt.toTimeUnit(unit).toNanos(diff);
    }
}
