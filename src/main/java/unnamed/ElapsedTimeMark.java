package unnamed;

import kotlin.time.DurationUnit;
import kotlin.time.TimeMark;

public abstract class ElapsedTimeMark implements TimeMark, Comparable {
   /**
    * The check matches both bounds. Example: Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE.
    */
   public static long elapsedFrom(long reading) {
      long now = MonotonicTimeSource.read();
      DurationUnit unit = DurationUnit.NANOSECONDS;
      // readings at the saturated bounds stand for an infinite duration
      return (1L | reading - 1L) == Long.MAX_VALUE ? DurationFactory.infinite(DurationOps.saturated(reading)) : DurationOps.elapsed(now, reading, unit);
   }
}
