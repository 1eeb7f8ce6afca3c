// Stand-in for the obfuscated read-only list view the copies build a deque from.
package unnamed

class ListWrapper(private val list: List<Any?>) : AbstractList<Any?>() {
    override val size: Int
        get() = list.size

    override fun get(index: Int): Any? = list[index]
}
