// Stand-in for Text as PermissionContent calls it: its text, modifier, alignment and style (the
// style carries the colour; auto size keeps the style's size).
package unnamed;

import androidx.compose.ui.Modifier;

public final class TextViews {
    private TextViews() {}

    public static void text(String text, Modifier modifier, long color, Object autoSize, long fontSize, long letterSpacing,
            TextAlignSpec textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
            ComposeContextImpl context, int changed, int changed1, int defaults) {
        PermissionComposables.text(text, modifier, style.getStyle(), textAlign, context.composer, 0);
    }
}
