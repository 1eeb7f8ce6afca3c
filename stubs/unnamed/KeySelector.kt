// Stand-in for the function that gives an element's key.
package unnamed

interface KeySelector {
    fun keyOf(element: Any?): Any?
}
