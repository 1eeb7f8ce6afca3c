// Stand-in for the obfuscated Compose TextUnitType constant that Dimensions packs its sp values
// with (the unit type in bits 32-39 of a packed TextUnit, as in TextUnitFactory).
package unnamed;

public final class TextUnitDefaults {
    private TextUnitDefaults() {}

    /** TextUnitType.Sp. */
    public static final long SP_TYPE = 0x100000000L;
}
