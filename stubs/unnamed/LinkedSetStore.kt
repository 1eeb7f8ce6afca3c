// Stand-in for androidx.collection's ordered scatter set store as the copies read it: the elements,
// their links (previous index in bits 0-30, next index in bits 31-61, Int.MAX_VALUE for none) and
// the index of the first element.
package unnamed

/**
 * The stub finds an element by walking the links from head, where a scatter set finds it by its
 * hash, so add and remove take time that grows with the number of elements.
 */
class LinkedSetStore {
    @JvmField
    var elements = arrayOfNulls<Any?>(8)

    @JvmField
    var links = LongArray(8)

    @JvmField
    var head = NONE

    private var tail = NONE
    private var used = 0

    private fun link(previous: Int, next: Int): Long =
        (previous.toLong() and 0x7fffffffL) or ((next.toLong() and 0x7fffffffL) shl 31)

    private fun previousOf(index: Int) = (links[index] and 0x7fffffffL).toInt()

    private fun nextOf(index: Int) = (links[index] shr 31 and 0x7fffffffL).toInt()

    private fun indexOf(element: Any?): Int {
        var index = head
        while (index != NONE) {
            if (elements[index] == element) {
                return index
            }
            index = nextOf(index)
        }
        return NONE
    }

    fun add(element: Any?): Boolean {
        if (indexOf(element) != NONE) {
            return false
        }
        if (used == elements.size) {
            elements = elements.copyOf(used * 2)
            links = links.copyOf(used * 2)
        }
        val index = used++
        elements[index] = element
        links[index] = link(tail, NONE)
        if (tail != NONE) {
            links[tail] = link(previousOf(tail), index)
        } else {
            head = index
        }
        tail = index
        return true
    }

    fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index == NONE) {
            return false
        }
        val previous = previousOf(index)
        val next = nextOf(index)
        if (previous != NONE) links[previous] = link(previousOf(previous), next) else head = next
        if (next != NONE) links[next] = link(previous, nextOf(next)) else tail = previous
        elements[index] = null
        return true
    }

    private companion object {
        const val NONE = Int.MAX_VALUE
    }
}
