// Stand-in for the card's measure policy as PermissionContent names it: Compose's column policy.
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;

public final class RowLayouts {
    private RowLayouts() {}

    public static RowMeasurePolicy measurePolicy(ArrangementSpec arrangement, VerticalAlign alignment, ComposeContextImpl context, int changed) {
        return new RowMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement.getArrangement(), alignment.getAlignment(), context.composer, changed));
    }
}
