// Stand-in for the scheduled tasks of the obfuscated event-loop copies (kotlinx.coroutines'
// EventLoopImplBase.DelayedTask, Netty's ScheduledFutureTask): a task due at a time on TaskClock.
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable<DelayedTask> {
    /** When the task is due, in TaskClock nanoseconds. */
    public final long nanoTime;

    public DelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    /** The nanoseconds until the task is due; 0 or less once it is. */
    public long delayNanos() {
        return nanoTime - TaskClock.nanoTime();
    }

    @Override
    public int compareTo(DelayedTask other) {
        return Long.compare(nanoTime, other.nanoTime);
    }
}
