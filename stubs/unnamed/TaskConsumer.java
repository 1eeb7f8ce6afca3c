// Stand-in for the consumer that a TaskQueue drains into.
package unnamed;

public interface TaskConsumer {
    void accept(Object task);
}
