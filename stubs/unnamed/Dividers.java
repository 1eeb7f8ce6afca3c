// Stand-in for HorizontalDivider as PermissionContent names it.
package unnamed;

public final class Dividers {
    private Dividers() {}

    public static void horizontal(UiModifier modifier, float thickness, long color, ComposeContextImpl context, int changed) {
        PermissionComposables.divider(modifier.modifier, thickness, color, context.composer, 0);
    }
}
