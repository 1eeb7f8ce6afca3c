// Stand-in for OkHttp's TaskRunner as the obfuscated copies name it: hands the due jobs to its
// worker runnables one at a time, and takes a job back after its run to schedule the next one.
package unnamed;

import java.util.PriorityQueue;
import java.util.logging.Logger;

public class TaskScheduler {
    public final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
    public final SchedulerBackend backend;
    /** How often a worker runnable has started. */
    public int runCallCount;
    private final PriorityQueue<ScheduledJob> ready =
            new PriorityQueue<>((a, b) -> Long.compare(a.nextExecuteNanoTime, b.nextExecuteNanoTime));

    public TaskScheduler(SchedulerBackend backend) {
        this.backend = backend;
    }

    /** Queues the job to run after delayNanos. */
    public synchronized void schedule(ScheduledJob job, JobQueue queue, long delayNanos) {
        job.queue = queue;
        job.nextExecuteNanoTime = backend.nanoTime() + delayNanos;
        ready.add(job);
    }

    /** Takes the first job if it is due; else null. Call holding this scheduler's lock. */
    public ScheduledJob awaitTaskToRun() {
        ScheduledJob job = ready.peek();
        if (job == null || job.nextExecuteNanoTime > backend.nanoTime()) {
            return null;
        }
        return ready.poll();
    }

    /** Schedules the job again after a run that asks for it (delay -1: not again). */
    public static void afterRun(TaskScheduler scheduler, ScheduledJob job, long delayNanos, boolean completedNormally) {
        if (delayNanos != -1L && completedNormally) {
            scheduler.schedule(job, job.queue, delayNanos);
        }
    }
}
