// Stand-in for the persistent list of kotlinx.collections.immutable as Compose's copy of it names
// it (DispatchFunction case 7 builds one): a read-only list over a flat buffer, and a builder.
package unnamed

interface PersistentItems : List<Any?>

class SmallPersistentItems(@JvmField val buffer: Array<Any?>) : AbstractList<Any?>(), PersistentItems {
    override val size: Int get() = buffer.size

    override fun get(index: Int): Any? = buffer[index]

    companion object {
        @JvmField
        val EMPTY = SmallPersistentItems(arrayOf())
    }
}

/** Marks the buffers a builder may change in place. */
class Ownership

/** Builds a list from source's elements (tail) and the added ones. */
class PersistentItemsBuilder {
    @JvmField var shift: Int = 0
    @JvmField var source: PersistentItems? = null
    @JvmField var ownership: Ownership? = null
    @JvmField var root: Array<Any?>? = null
    @JvmField var tail: Array<Any?> = arrayOf()
    @JvmField var count: Int = 0
    private val added = ArrayList<Any?>()

    fun addAll(elements: Collection<Any?>): Boolean = added.addAll(elements)

    fun build(): PersistentItems = SmallPersistentItems((tail.take(count) + added).toTypedArray())
}
