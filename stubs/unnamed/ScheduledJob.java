// Stand-in for OkHttp's Task as the obfuscated copies name it: a named job of a queue that runs
// once per call and says when to run again.
package unnamed;

public abstract class ScheduledJob {
    public final String name;
    /** The queue it belongs to; set once it is scheduled. */
    public JobQueue queue;
    /** When it is due, on the scheduler's clock. */
    public long nextExecuteNanoTime;

    public ScheduledJob(String name) {
        this.name = name;
    }

    /** Runs once; returns the delay before the next run in nanoseconds, or -1 for none. */
    public abstract long runOnce();
}
