// Stand-in for Compose's Density as the copies use it: turns dp into pixels.
package unnamed;

public interface Density {
    float getDensity();

    default float toPx(float dp) {
        return dp * getDensity();
    }
}
