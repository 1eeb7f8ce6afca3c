// Stand-in for the obfuscated Compose TextUnit helpers that the copies call on packed TextUnit
// values (unit type in bits 32-39, the float value in the low 32 bits); hands on to
// androidx.compose.ui.unit.TextUnitKt.
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnitFactory {
    private TextUnitFactory() {}

    /** Packs a value with a unit type (0x1_0000_0000 sp, 0x2_0000_0000 em). */
    public static long pack(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }

    /** Throws when the unit is unspecified, as Compose does before TextUnit arithmetic. */
    public static void checkArithmetic(long textUnit) {
        if (TextUnitUtils.unitType(textUnit) == 0L) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }
}
