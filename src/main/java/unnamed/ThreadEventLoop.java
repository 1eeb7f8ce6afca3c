package unnamed;

/**
 * Subclasses supply the thread that runs this loop through getThread.
 */
public abstract class ThreadEventLoop extends EventLoopBase {
   // Delayed tasks are handed to the shared fallback executor.
   public void reschedule(long now, DelayedTask task) {
      FallbackExecutor.instance.schedule(now, task);
   }

   public abstract Thread getThread();
}
