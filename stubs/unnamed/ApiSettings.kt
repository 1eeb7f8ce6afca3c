// Stand-in for Play services' GoogleApi.Settings: the default settings of a client.
package unnamed

class ApiSettings private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ApiSettings()
    }
}
