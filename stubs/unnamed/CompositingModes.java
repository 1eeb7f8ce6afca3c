// Stand-in for Compose's CompositingStrategy companion as ElevationOverlayKt reads it: AUTO is 0.
package unnamed;

public final class CompositingModes {
    private CompositingModes() {}

    public static final CompositingModes companion = new CompositingModes();
    public static final int AUTO = 0;
}
