/*
 * Scales a font size by an em multiplier, keeping the unit type of the size being scaled. An
 * unspecified font size, whose unit bits are zero, is replaced by DefaultFontSize of 14 sp. The em
 * must be in em and the font size must not be.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class EmConverter {
    public static final long DefaultFontSize = TextUnitKt.getSp(14);

    public static final long emToPx(long fontSize, long em) {
        if (!TextUnitUtils.isEm(em)) {
            throw new IllegalArgumentException("The multiplier must be in em, but was " + TextUnitUtils.toUnitString(em) + ".");
        }
        if (TextUnitUtils.isEm(fontSize)) {
            throw new IllegalStateException("Cannot convert Em to Px when style.fontSize is Em (" + TextUnitUtils.toUnitString(em)
                    + "). Please declare the style.fontSize with Sp units instead.");
        }
        // The unit type lives in the bits under 0xff00000000L, and zero means unspecified. For
        // example, 16 sp with 1.5 em gives 24 sp, while an unspecified size with 1.5 em gives 14 ×
        // 1.5 = 21 sp.
        long type = fontSize & 0xff00000000L;
        if (type == 0L) {
            // an unspecified font size falls back to the default one
            float multiplier = TextUnitUtils.getValue(em);
            long defaultSize = EmConverter.DefaultFontSize;
            TextUnitFactory.checkArithmetic(defaultSize);
            return TextUnitFactory.pack(TextUnitUtils.getValue(defaultSize) * multiplier, 0xff00000000L & defaultSize);
        }
        float multiplier = TextUnitUtils.getValue(em);
        TextUnitFactory.checkArithmetic(fontSize);
        return TextUnitFactory.pack(TextUnitUtils.getValue(fontSize) * multiplier, type);
    }
}
