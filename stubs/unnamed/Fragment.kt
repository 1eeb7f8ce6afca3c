// Stand-in for androidx.fragment's Fragment as the lifecycle-callback copy in CompositeHelper sees
// it: its parent fragment manager.
package unnamed

class Fragment(@JvmField val parentManager: FragmentManager)
