// Stand-in for the library constants that RectOutline reads. The copies do not give the shadow
// inset's value; 8 dp is assumed.
package unnamed;

public final class ShapeDefaults {
    private ShapeDefaults() {}

    /** How far, in dp, RectOutline's rectangle reaches above and below the size. */
    public static final float ShadowInset = 8.0F;
}
