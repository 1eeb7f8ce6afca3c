// Stand-in for TextButton as PermissionContent names it.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Buttons {
    private Buttons() {}

    public static void textButton(String text, Function0 onClick, ComposeContextImpl context, int changed) {
        PermissionComposables.textButton(text, onClick, context.composer, 0);
    }
}
