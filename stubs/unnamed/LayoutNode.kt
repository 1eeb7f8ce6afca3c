// Stand-in for Compose's LayoutNode, internal to the library, which CompositeHelper only stores.
// TypedWrapper's depth-sorted set orders nodes by depth and checks that they are attached.
package unnamed

class LayoutNode {
    @JvmField
    var depth = 0

    @JvmField
    var attached = false

    fun isAttached(): Boolean = attached
}
