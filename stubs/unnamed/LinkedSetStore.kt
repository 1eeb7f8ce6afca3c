// Stand-in for androidx.collection's ordered scatter set store, under the names the copies read:
// b the elements, c the links (previous index in bits 0-30, next index in bits 31-61, Int.MAX_VALUE
// for none) and e the index of the first element.
package unnamed

class LinkedSetStore {
    @JvmField
    var b = arrayOfNulls<Any?>(8)

    @JvmField
    var c = LongArray(8)

    @JvmField
    var e = NONE

    private var tail = NONE
    private var used = 0

    private fun link(previous: Int, next: Int): Long =
        (previous.toLong() and 0x7fffffffL) or ((next.toLong() and 0x7fffffffL) shl 31)

    private fun previousOf(index: Int) = (c[index] and 0x7fffffffL).toInt()

    private fun nextOf(index: Int) = (c[index] shr 31 and 0x7fffffffL).toInt()

    private fun indexOf(element: Any?): Int {
        var index = e
        while (index != NONE) {
            if (b[index] == element) {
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
        if (used == b.size) {
            b = b.copyOf(used * 2)
            c = c.copyOf(used * 2)
        }
        val index = used++
        b[index] = element
        c[index] = link(tail, NONE)
        if (tail != NONE) {
            c[tail] = link(previousOf(tail), index)
        } else {
            e = index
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
        if (previous != NONE) c[previous] = link(previousOf(previous), next) else e = next
        if (next != NONE) c[next] = link(previous, nextOf(next)) else tail = previous
        b[index] = null
        return true
    }

    private companion object {
        const val NONE = Int.MAX_VALUE
    }
}
