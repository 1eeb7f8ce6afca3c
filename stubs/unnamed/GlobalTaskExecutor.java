// Stand-in for Netty's GlobalEventExecutor as the obfuscated copies name it: one worker thread,
// started on demand, that runs the queued tasks and the scheduled ones when they are due, and ends
// once nothing is left but its quiet-period task.
package unnamed;

import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalTaskExecutor {
    public static final InternalLogger logger = InternalLoggerFactory.getInstance(GlobalTaskExecutor.class);

    public final LinkedBlockingQueue taskQueue = new LinkedBlockingQueue();
    public final DelayedTaskQueue scheduledTasks = new DelayedTaskQueue();
    public final AtomicBoolean started = new AtomicBoolean();
    /** The repeating task that keeps the worker alive through a quiet period. */
    public Runnable quietPeriodTask;

    /** Takes the earliest scheduled task if it is due at nanoTime, else returns null. */
    public DelayedTask pollScheduled(long nanoTime) {
        DelayedTask task = (DelayedTask) scheduledTasks.peek();
        if (task == null || task.nanoTime > nanoTime) {
            return null;
        }
        return scheduledTasks.poll();
    }
}
