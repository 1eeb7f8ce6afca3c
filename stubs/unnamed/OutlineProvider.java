// Stand-in for Compose's Shape as RectOutline implements it: the outline of a packed size
// (width in the upper 32 bits, height in the lower, as float bits).
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface OutlineProvider {
    Outline createOutline(long size, LayoutDirection layoutDirection, Density density);
}
