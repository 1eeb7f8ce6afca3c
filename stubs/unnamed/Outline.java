// Stand-in for Compose's Outline: the outline a shape gives for a size.
package unnamed;

public abstract class Outline {
    /** The bounds of the outline. */
    public abstract Rect getBounds();
}
