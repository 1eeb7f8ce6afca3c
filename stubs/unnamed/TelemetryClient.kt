// Stand-in for Play services' telemetry logging client. Google Play services cannot be reached
// here, so a log is kept in the client and its task completes at once.
package unnamed

import android.content.Context
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.internal.TelemetryData

class TelemetryClient(
    @JvmField val context: Context,
    @JvmField val api: Any,
    @JvmField val options: TelemetryOptions,
    @JvmField val settings: GoogleApi.Settings,
) {
    @JvmField
    val logged = ArrayList<TelemetryData>()

    fun log(data: TelemetryData): TelemetryTask {
        logged.add(data)
        return TelemetryTask()
    }

    companion object {
        @JvmField
        val API = Any()
    }
}
