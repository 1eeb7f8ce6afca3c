// Stand-in for Compose's DefaultShadowColor as a packed colour: opaque black.
package unnamed;

public final class ShadowColors {
    private ShadowColors() {}

    public static final long DEFAULT = 0xff000000L << 32;
}
