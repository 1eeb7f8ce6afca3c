// Stand-in for androidx.fragment's FragmentHostCallback as the copies read it: the host activity
// (b).
package unnamed

import androidx.fragment.app.FragmentActivity

class FragmentHost(@JvmField val b: FragmentActivity)
