// Stand-in for kotlinx.coroutines' DefaultExecutor as the obfuscated copies name it: runs the
// delayed tasks that an event loop hands off, each when it is due, on one shared daemon thread.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FallbackExecutor {
    public static final FallbackExecutor instance = new FallbackExecutor();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "fallback-executor");
        thread.setDaemon(true);
        return thread;
    });

    private FallbackExecutor() {}

    /** Runs task when it is due, counting its delay from now (TaskClock nanoseconds). */
    public void schedule(long now, DelayedTask task) {
        executor.schedule(task, Math.max(0L, task.nanoTime - now), TimeUnit.NANOSECONDS);
    }
}
