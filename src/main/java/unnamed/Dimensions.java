/*
 * Central table of sizing constants: floats named by their number, PaddingDp instances, and text
 * sizes packed by TextUnitFactory into longs with the SP_TYPE unit. Inline initializers and the
 * static block run in source order when the class loads. So INSTANCE, TextSize, TextLineHeight and
 * Sp24 are set before the block fills the remaining fields.
 */
package unnamed;

public final class Dimensions {
    /**
     * Created before any other static field is set, so the private constructor must not read them.
     */
    public static final Dimensions INSTANCE = new Dimensions();

    /**
     * Each plain float equals the number in its name, for example Dp16 is 16.0F. The values are
     * assigned in the static block.
     */
    public static final float Dp1;
    public static final float Dp4;
    public static final float Dp6;
    public static final float Dp8;
    public static final float Dp10;
    public static final float Dp12;
    public static final float Dp16;
    public static final float Dp24;
    public static final float Dp28;
    public static final float Dp32;
    public static final float Dp36;
    public static final float Dp40;
    public static final float Dp44;
    public static final float Dp256;
    public static final float Dp288;
    public static final float Dp400;
    public static final float Dp448;
    public static final float Dp480;
    public static final float Dp512;
    /**
     * The Small variants hold the same numbers as their plain counterparts, so Dp4Small equals
     * Dp4.
     */
    public static final float Dp4Small;
    public static final float Dp8Small;
    public static final float Dp12Small;
    public static final float Dp16Small;
    public static final float Dp24Small;
    public static final float Dp48;
    /** The starter screen's spacing, loader row height and message text. */
    public static final float HorizontalSpacing = 6.0F;
    public static final float VerticalSpacing = 32.0F;
    public static final float LoaderHeight = 18.0F;
    /**
     * Packs size and unit into one long, not the size itself. EmConverter reads the unit from the
     * bits under 0xff00000000L, and TextUnitUtils.getValue reads the size back.
     */
    public static final long TextSize = TextUnitFactory.pack(14.0F, TextUnitDefaults.SP_TYPE);
    public static final long TextLineHeight = TextUnitFactory.pack(20.0F, TextUnitDefaults.SP_TYPE);
    /** The update's progress bar. */
    public static final float barHeight = 10.0F;
    public static final float barPadding = 4.0F;

    /**
     * Padding objects built in the static block, each with one uniform value.
     */
    public static final PaddingDp ZeroPadding;
    public static final PaddingDp Padding16;
    public static final PaddingDp Padding20;

    public static final long Sp1;
    public static final long Sp8;
    public static final long Sp10;
    public static final long Sp12;
    public static final long Sp14;
    public static final long Sp16;
    public static final long Sp20;
    public static final long Sp24 = TextUnitFactory.pack(24.0F, TextUnitDefaults.SP_TYPE);
    /**
     * Packed with the same size and unit as their plain counterparts, so Sp14Bold equals Sp14; the
     * long carries only size and unit.
     */
    public static final long Sp12Bold;
    public static final long Sp14Bold;
    public static final long Sp18Bold;
    public static final long Sp20Bold;
    public static final long Sp24Bold;

    private Dimensions() {

    }

    static {
        Dp1 = 1.0F;
        Dp4 = 4.0F;
        Dp6 = 6.0F;
        Dp8 = 8.0F;
        Dp10 = 10.0F;
        Dp12 = 12.0F;
        Dp16 = 16.0F;
        Dp24 = 24.0F;
        Dp28 = 28.0F;
        Dp32 = 32.0F;
        Dp36 = 36.0F;
        Dp40 = 40.0F;
        Dp44 = 44.0F;
        Dp256 = 256.0F;
        Dp288 = 288.0F;
        Dp400 = 400.0F;
        Dp448 = 448.0F;
        Dp480 = 480.0F;
        Dp512 = 512.0F;
        Dp4Small = 4.0F;
        Dp8Small = 8.0F;
        Dp12Small = 12.0F;
        Dp16Small = 16.0F;
        Dp24Small = 24.0F;
        Dp48 = 48.0F;
        ZeroPadding = new PaddingDp(0.0F);
        Padding16 = new PaddingDp(16.0F);
        Padding20 = new PaddingDp(20.0F);
        // Read once so that every pack call in the block uses the same unit.
        long spType = TextUnitDefaults.SP_TYPE;
        Sp1 = TextUnitFactory.pack(1.0F, spType);
        Sp8 = TextUnitFactory.pack(8.0F, spType);
        Sp10 = TextUnitFactory.pack(10.0F, spType);
        Sp12 = TextUnitFactory.pack(12.0F, spType);
        Sp14 = TextUnitFactory.pack(14.0F, spType);
        Sp16 = TextUnitFactory.pack(16.0F, spType);
        TextUnitFactory.pack(18.0F, spType);
        Sp20 = TextUnitFactory.pack(20.0F, spType);
        TextUnitFactory.pack(22.0F, spType);
        TextUnitFactory.pack(24.0F, spType);
        TextUnitFactory.pack(28.0F, spType);
        TextUnitFactory.pack(32.0F, spType);
        TextUnitFactory.pack(36.0F, spType);
        TextUnitFactory.pack(40.0F, spType);
        TextUnitFactory.pack(10.0F, spType);
        Sp12Bold = TextUnitFactory.pack(12.0F, spType);
        Sp14Bold = TextUnitFactory.pack(14.0F, spType);
        Sp18Bold = TextUnitFactory.pack(18.0F, spType);
        Sp20Bold = TextUnitFactory.pack(20.0F, spType);
        TextUnitFactory.pack(22.0F, spType);
        Sp24Bold = TextUnitFactory.pack(24.0F, spType);
        TextUnitFactory.pack(28.0F, spType);
        TextUnitFactory.pack(32.0F, spType);
        TextUnitFactory.pack(40.0F, spType);
        TextUnitFactory.pack(48.0F, spType);
    }

}
