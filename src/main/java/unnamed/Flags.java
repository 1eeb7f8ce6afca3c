/*
 * Holds one constant, NONE, equal to zero; the constructor is private.
 */
package unnamed;

public final class Flags {
    public static final int NONE;

    static {
        NONE = 0;
        new Flags();
    }

    private Flags() {
    }
}
