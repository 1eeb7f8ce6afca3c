// Stand-in for the obfuscated Compose TextUnit accessors that the copies call on packed TextUnit
// values (unit type in bits 32-39, the float value in the low 32 bits).
package unnamed;

public final class TextUnitUtils {
    private TextUnitUtils() {}

    static long unitType(long textUnit) {
        return textUnit & 0xff00000000L;
    }

    public static boolean isEm(long textUnit) {
        return unitType(textUnit) == 0x200000000L;
    }

    public static float getValue(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }

    /** Two text units are equal when their packed values are. */
    public static boolean unitEquals(long first, long second) {
        return first == second;
    }

    /** As TextUnit.toString: "Unspecified", "16.0.sp", "1.5.em" or "Invalid". */
    public static String toUnitString(long textUnit) {
        long type = unitType(textUnit);
        if (type == 0L) {
            return "Unspecified";
        }
        if (type == 0x100000000L) {
            return getValue(textUnit) + ".sp";
        }
        if (type == 0x200000000L) {
            return getValue(textUnit) + ".em";
        }
        return "Invalid";
    }
}
