// Stand-in for the obfuscated queue of scheduled tasks of the event-executor copies (Netty's
// DefaultPriorityQueue): the scheduled tasks, earliest first, and their count.
package unnamed;

import java.util.PriorityQueue;

public class DelayedTaskQueue {
    private final PriorityQueue<DelayedTask> tasks = new PriorityQueue<>();
    public int size;

    public void add(DelayedTask task) {
        tasks.add(task);
        size = tasks.size();
    }

    /** The earliest task, or null; it stays queued. */
    public Object peek() {
        return tasks.peek();
    }

    /** Takes the earliest task, or null. */
    public DelayedTask poll() {
        DelayedTask task = tasks.poll();
        size = tasks.size();
        return task;
    }
}
