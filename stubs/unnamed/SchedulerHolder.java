// Stand-in for a library-internal holder of a scheduler (the copies' own name): its current value
// is read under its lock.
package unnamed;

public class SchedulerHolder {
    public final Scheduler scheduler = new Scheduler();

    public static class Scheduler {
        public final Object lock = new Object();
        public Object current;
    }
}
