// Stand-in for the success listener of the advertising-id telemetry log: once the log is sent,
// CompositeHelper's last-sent time becomes the time the log was started.
package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.atomic.AtomicLong

class LogSentListener(@JvmField val helper: CompositeHelper, @JvmField val startedAt: Long) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        (helper.secondary as AtomicLong).set(startedAt)
    }
}
