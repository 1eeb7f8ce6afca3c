// Stand-in for Netty's SingleThreadEventExecutor as the obfuscated copies name it: an executor
// whose one thread runs runLoop and then shuts down through states 3 (shutting down), 4 (shut
// down) and 5 (terminated), completing its termination future.
package unnamed;

import io.netty.util.concurrent.DefaultPromise;
import io.netty.util.concurrent.GlobalEventExecutor;
import io.netty.util.concurrent.Promise;
import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class SingleThreadExecutorBase {
    public static final InternalLogger logger = InternalLoggerFactory.getInstance(SingleThreadExecutorBase.class);
    public static final AtomicIntegerFieldUpdater<SingleThreadExecutorBase> STATE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(SingleThreadExecutorBase.class, "state");

    /** 1 not started, 2 started, 3 shutting down, 4 shut down, 5 terminated. */
    public volatile int state = 1;
    public volatile Thread thread;
    public long lastExecutionTime;
    /** When a graceful shutdown began; 0 while none has. */
    public long gracefulShutdownStartTime;
    public final Queue<Runnable> taskQueue = new ConcurrentLinkedQueue<>();
    public final CountDownLatch threadLock = new CountDownLatch(1);
    public final Promise terminationFuture = new DefaultPromise(GlobalEventExecutor.INSTANCE);

    /** The executor's work; returns once it is to shut down. */
    public abstract void runLoop();

    /** Runs what is queued; true once the executor may shut down. */
    public boolean confirmShutdown() {
        if (gracefulShutdownStartTime == 0L) {
            gracefulShutdownStartTime = TaskClock.nanoTime();
        }
        boolean ran = false;
        for (Runnable task = taskQueue.poll(); task != null; task = taskQueue.poll()) {
            task.run();
            ran = true;
        }
        return !ran;
    }

    /** Frees what the executor holds; called once its loop has ended. */
    public void cleanup() {}

    /** Drops the tasks still queued; returns how many there were. */
    public int drainTasks() {
        int count = 0;
        while (taskQueue.poll() != null) {
            count++;
        }
        return count;
    }
}
