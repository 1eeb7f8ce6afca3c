// Stand-in for material3's ShapeKeyTokens in the newer form ShapeTokens reads: the build's
// material3 1.3.1 has no CornerExtraExtraLarge key.
package unnamed;

public enum ShapeKeyTokens {
    CornerExtraExtraLarge
}
