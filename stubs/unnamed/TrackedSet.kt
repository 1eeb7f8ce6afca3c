// Stand-in for the set of changed scopes CompositeHelper is told of: an insertion-ordered set whose
// backing store the copy walks directly.
package unnamed

class TrackedSet {
    @JvmField
    val backingSet = LinkedSetStore()

    fun add(element: Any?): Boolean = backingSet.add(element)

    fun remove(element: Any?): Boolean = backingSet.remove(element)
}
