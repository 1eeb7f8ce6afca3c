// Stand-in for the Kotlin companion object of the Hyphens copy (Compose's Hyphens.Companion); it
// holds nothing.
package unnamed;

public final class HyphensCompanion {
    public HyphensCompanion(int unused) {}
}
