// Stand-in for the obfuscated Compose Dp equality the copies call on raw dp floats.
package unnamed;

public final class DpValues {
    private DpValues() {}

    public static boolean same(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
