// Stand-in for the Kotlin companion object of the TextIndent copy (Compose's TextIndent.Companion);
// it holds nothing.
package unnamed;

public final class TextIndentCompanion {
    public TextIndentCompanion(int unused) {}
}
