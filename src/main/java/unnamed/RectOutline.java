package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class RectOutline implements OutlineProvider {
    public static final RectOutline INSTANCE = new RectOutline();

    /**
     * The rectangle reaches inset pixels above and below the size. Example: 100 by 40 with an
     * inset of 4 gives Rect(0, -4, 100, 44).
     */
    @Override
    public final Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
        final float inset = density.toPx(ShapeDefaults.ShadowInset);
        // size packs the width in the upper 32 bits and the height in the lower 32 bits
        return new RectangleOutline(new Rect(0.0F, -inset, Float.intBitsToFloat((int) (size >> 32)),
                Float.intBitsToFloat((int) (size & 0xffffffffL)) + inset));
    }

    private RectOutline() {
    }
}
