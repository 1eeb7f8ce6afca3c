// Stand-in for Play services' TelemetryLoggingOptions.Builder: the API name being set.
package unnamed

class TelemetryOptionsBuilder(@Suppress("UNUSED_PARAMETER") unused: Int) {
    @JvmField
    var api: String? = null
}
