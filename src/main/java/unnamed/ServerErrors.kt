package unnamed

/** An error code of the app's server (ServerException), with the other codes it goes by. */
enum class ErrorCode(val code: String, val aliases: List<String> = emptyList()) {
    unknown("0"),
}

/** Where a server error came from: the request that failed. */
class ServerErrorSource(val url: String)
