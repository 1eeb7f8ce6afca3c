// Stand-in for the task queue interface (a message-passing queue) that StateSetParser implements.
package unnamed;

public interface TaskQueue {
    boolean offer(QueuedTask task);

    Object poll();

    Object relaxedPoll();

    /** Hands at most limit tasks to the consumer; returns how many it took. */
    int drain(TaskConsumer consumer, int limit);

    void clear();
}
