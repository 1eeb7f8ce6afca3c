// Stand-in for the equivalence and mapping functions CompositeHelper implements: whether two values
// are equivalent, and a value mapped to another.
package unnamed

interface KeyEquivalence {
    fun areEquivalent(first: Any?, second: Any?): Boolean

    fun map(input: Any?): Any?
}
