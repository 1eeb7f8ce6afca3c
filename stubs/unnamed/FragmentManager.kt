// Stand-in for androidx.fragment's FragmentManager as the lifecycle-callback copy in CompositeHelper
// sees it (fields package-private in the real class): its host (w), parent fragment (y) and its
// lifecycle-callback dispatcher (o), a CompositeHelper.
package unnamed

class FragmentManager(@JvmField val w: FragmentHost, @JvmField val y: Fragment?) {
    @JvmField
    val o = CompositeHelper(this)
}
