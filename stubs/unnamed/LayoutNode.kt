// Stand-in for Compose's LayoutNode, internal to the library, which CompositeHelper only stores.
package unnamed

class LayoutNode
