// Stand-in for Kotlin's ArrayDeque as the copies read its ring buffer (elements, head) directly.
package unnamed

class ObjectDeque(initial: Collection<Any?> = emptyList()) {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(maxOf(10, initial.size))

    @JvmField
    var head = 0

    private var size = 0

    init {
        for (item in initial) {
            addLast(item)
        }
    }

    fun isEmpty(): Boolean = size == 0

    fun addLast(item: Any?) {
        // When full, the buffer doubles here, where Kotlin's ArrayDeque grows it by half.
        if (size == elements.size) {
            val grown = arrayOfNulls<Any?>(size * 2)
            for (i in 0 until size) {
                grown[i] = elements[(head + i) % elements.size]
            }
            elements = grown
            head = 0
        }
        elements[(head + size) % elements.size] = item
        size++
    }

    fun removeLast(): Any? {
        if (size == 0) {
            throw NoSuchElementException("ArrayDeque is empty.")
        }
        val index = (head + size - 1) % elements.size
        val item = elements[index]
        elements[index] = null
        size--
        return item
    }
}
