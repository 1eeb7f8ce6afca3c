// Stand-in for HorizontalDivider as PermissionContent names it.
package unnamed;

import androidx.compose.ui.Modifier;

public final class Dividers {
    private Dividers() {}

    public static void horizontal(Modifier modifier, float thickness, long color, ComposeContextImpl context, int changed) {
        PermissionComposables.divider(modifier, thickness, color, context.composer, 0);
    }
}
