// Stand-in for androidx.fragment's FragmentManager as the lifecycle-callback copy in CompositeHelper
// sees it (fields package-private in the real class): its host, parent fragment and its
// lifecycle-callback dispatcher, a CompositeHelper.
package unnamed

class FragmentManager(@JvmField val host: FragmentHost, @JvmField val parent: Fragment?) {
    @JvmField
    val lifecycleDispatcher = CompositeHelper(this)
}
