// Stand-in for androidx.fragment's Fragment as the lifecycle-callback copy in CompositeHelper sees
// it: its parent fragment manager (j()), which the real class gives under another name.
package unnamed

class Fragment(@JvmField val parentManager: FragmentManager) {
    fun j(): FragmentManager = parentManager
}
