// Stand-in for the holder of Kotlin's ULong companion object that ElevationOverlayKt reads.
package unnamed;

public final class UnsignedLongs {
    private UnsignedLongs() {}

    public static final UnsignedLongCompanion companion = new UnsignedLongCompanion();
}
