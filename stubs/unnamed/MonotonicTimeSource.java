// Stand-in for Kotlin's MonotonicTimeSource (internal in the standard library): the monotonic
// clock that time marks are read from, in nanoseconds.
package unnamed;

public final class MonotonicTimeSource {
    private MonotonicTimeSource() {}

    public static long read() {
        return System.nanoTime();
    }
}
