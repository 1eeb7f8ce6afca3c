// Stand-in for the obfuscated clock of the event-executor copies (Netty's ScheduledFutureTask
// clock): monotonic nanoseconds.
package unnamed;

public final class TaskClock {
    private TaskClock() {}

    public static long nanoTime() {
        return System.nanoTime();
    }
}
