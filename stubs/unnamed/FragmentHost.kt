// Stand-in for androidx.fragment's FragmentHostCallback as the copies read it: the host activity.
package unnamed

import androidx.fragment.app.FragmentActivity

class FragmentHost(@JvmField val activity: FragmentActivity)
