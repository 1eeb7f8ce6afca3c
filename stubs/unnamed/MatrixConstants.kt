// Stand-in for the matrix-type flags that CompositeHelper reads and does not use; an identity
// matrix has none.
package unnamed

object MatrixConstants {
    @JvmField
    val identityFlags = 0
}
