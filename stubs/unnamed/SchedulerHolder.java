// Stand-in for a library-internal holder of a scheduler (the copies' own name): its current value
// (d) is read under its lock (c).
package unnamed;

public class SchedulerHolder {
    public final Scheduler scheduler = new Scheduler();

    public static class Scheduler {
        public final Object c = new Object();
        public Object d;
    }
}
