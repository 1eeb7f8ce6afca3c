// Stand-in for Compose's Outline.Rectangle: an outline that is one rectangle.
package unnamed;

public final class RectangleOutline extends Outline {
    public final Rect rect;

    public RectangleOutline(Rect rect) {
        this.rect = rect;
    }

    @Override
    public Rect getBounds() {
        return rect;
    }
}
