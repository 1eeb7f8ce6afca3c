// Stand-in for the obfuscated math helper CradleShape calls: (a - b) * c + d, the blend of an
// interpolation whose other term is already scaled.
package unnamed;

public final class MathUtils {
    private MathUtils() {}

    public static float interpolate(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
