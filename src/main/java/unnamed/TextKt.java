package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Text as the Java composables call it (the text, its colour and style; the other
 * arguments keep the style's values), over Texts.text.
 */
public final class TextKt {
    private TextKt() {}

    public static void text(String text, Modifier modifier, long color, Object autoSize, long fontSize, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        Texts.text(text, modifier == null ? Modifier.Companion : modifier, color, style, composer, 0);
    }
}
