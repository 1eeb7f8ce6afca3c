// Stand-in for Play services' TelemetryLoggingOptions as CompositeHelper builds them: the API name
// that telemetry is logged under.
package unnamed

class TelemetryOptions(@JvmField val api: String?) {
    companion object {
        @JvmField
        val DEFAULT = TelemetryOptions(null)
    }
}
