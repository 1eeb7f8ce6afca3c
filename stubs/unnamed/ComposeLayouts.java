// Stand-in helpers for PermissionContent's layout: the weighted, vertically scrolled inner node
// and the card's measure policy, handed on to Compose's column.
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class ComposeLayouts {
    private ComposeLayouts() {}

    public static Modifier weightedScroll(float weight, boolean fill, ScrollState state) {
        Modifier weighted = ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
        return ScrollKt.verticalScroll(weighted, state, true, null, false);
    }
}
