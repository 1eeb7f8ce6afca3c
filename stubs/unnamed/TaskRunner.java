// Stand-in for a library-internal task runner (the copies' own name): runs a pending task on the
// calling thread.
package unnamed;

public final class TaskRunner {
    private TaskRunner() {}

    public static void execute(PendingTask task) {
        task.run();
    }
}
