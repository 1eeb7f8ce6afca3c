/*
 * Wraps an int hyphenation code that is compared by value, with None as 1, Auto as 2, and 0 named
 * Unspecified.
 */
package unnamed;

public final class Hyphens {
    public static final HyphensCompanion Companion = new HyphensCompanion(0);
    public static final int None;
    public static final int Auto;
    public final int value;

    static {
        None = 1;
        Auto = 2;
    }

    public Hyphens(int value) {
        this.value = value;
    }

    /**
     * Tests the two named codes first, then 0; any other number, for example 3, prints Invalid.
     */
    public static String hyphensName(int value) {
        if (value == None) {
            return "Hyphens.None";
        }
        if (value == Auto) {
            return "Hyphens.Auto";
        }
        if (value == 0) {
            return "Hyphens.Unspecified";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Hyphens ? this.value == ((Hyphens)other).value : false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return hyphensName(this.value);
    }
}
