// Stand-in for androidx.collection's MutableObjectIntMap as the copies read it: counts by key, the
// slot of a key (negative when absent) and the counts array.
package unnamed

class ObjectIntCounter {
    private var keys = arrayOfNulls<Any?>(8)

    @JvmField
    var values = IntArray(8)

    private var size = 0

    fun clear() {
        keys.fill(null)
        size = 0
    }

    fun indexOf(key: Any?): Int {
        for (i in 0 until size) {
            if (keys[i] == key) {
                return i
            }
        }
        return -1
    }

    fun putCount(count: Int, key: Any?) {
        var slot = indexOf(key)
        if (slot < 0) {
            if (size == keys.size) {
                keys = keys.copyOf(size * 2)
                values = values.copyOf(size * 2)
            }
            slot = size++
            keys[slot] = key
        }
        values[slot] = count
    }
}
