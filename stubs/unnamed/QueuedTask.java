// Stand-in for the type of the tasks a TaskQueue holds.
package unnamed;

public interface QueuedTask {
}
