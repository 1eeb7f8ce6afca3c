// Stand-in for Kotlin's duration factory of its time marks (internal in the standard library): the
// time elapsed since an infinitely distant reading is the infinite duration of opposite sign.
package unnamed;

public final class DurationFactory {
    private DurationFactory() {}

    /** The infinite duration opposite to the infinite duration given. */
    public static long infinite(long origin) {
        return origin < 0 ? Long.MAX_VALUE : Long.MIN_VALUE;
    }
}
