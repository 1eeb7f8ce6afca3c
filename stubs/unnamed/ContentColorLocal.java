// Stand-in for the key of Material 3's LocalContentColor.
package unnamed;

public final class ContentColorLocal {
    public static final Object KEY = new Object();

    private ContentColorLocal() {}
}
