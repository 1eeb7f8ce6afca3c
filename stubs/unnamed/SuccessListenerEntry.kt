// Stand-in for a Play services task's queued success listener: the listener and the executor it
// runs on.
package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.Executor

class SuccessListenerEntry(@JvmField val executor: Executor, @JvmField val listener: OnSuccessListener<Any?>)
