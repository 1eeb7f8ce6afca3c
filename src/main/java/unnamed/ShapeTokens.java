/*
 * Singleton whose static block reads CornerValues.current and ShapeKeyTokens.CornerExtraExtraLarge
 * but keeps neither.
 */
package unnamed;


public final class ShapeTokens {
    public static final ShapeTokens INSTANCE = new ShapeTokens();

    static {
        CornerValue corner = CornerValues.current;
        ShapeKeyTokens tokens = ShapeKeyTokens.CornerExtraExtraLarge;
    }

    private ShapeTokens() {}
}
