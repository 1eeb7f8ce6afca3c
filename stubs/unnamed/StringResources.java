// Stand-in for stringResource as PermissionContent names it.
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

public final class StringResources {
    private StringResources() {}

    public static String stringResource(ComposeContextImpl context, int id) {
        return StringResources_androidKt.stringResource(id, context.composer, 0);
    }
}
