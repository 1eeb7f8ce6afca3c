// Stand-in for Kotlin's ULong companion object, which ElevationOverlayKt reads and does not use.
package unnamed;

public final class UnsignedLongCompanion {
}
