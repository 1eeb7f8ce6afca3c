/*
 * Mutable holder for a mode, an orientation and a scale factor.
 */
package unnamed;

public final class LayoutMetrics {
    public int mode;
    public int orientation;
    public float scale;
}
