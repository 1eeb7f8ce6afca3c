// Stand-in for OkHttp's TaskQueue as the obfuscated copies name it: a named queue of jobs of one
// scheduler.
package unnamed;

public class JobQueue {
    public final TaskScheduler runner;
    public final String name;

    public JobQueue(TaskScheduler runner, String name) {
        this.runner = runner;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
