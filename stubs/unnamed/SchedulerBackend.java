// Stand-in for OkHttp's TaskRunner.Backend as the obfuscated copies name it: the clock of a task
// scheduler.
package unnamed;

public interface SchedulerBackend {
    long nanoTime();
}
