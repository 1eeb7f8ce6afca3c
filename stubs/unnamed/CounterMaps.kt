// Stand-in for the obfuscated factory of object-to-count maps.
package unnamed

object CounterMaps {
    @JvmStatic
    fun newCounter(): ObjectIntCounter = ObjectIntCounter()
}
