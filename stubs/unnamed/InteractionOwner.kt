// Stand-in for Compose's clickable node (internal to the library) as CompositeHelper clears its
// delegate: the node drops its pending interactions.
package unnamed

interface InteractionOwner {
    fun releaseInteractions(cancel: Boolean)
}
