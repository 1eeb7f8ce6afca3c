// Stand-ins for the obfuscated library values that ModuleDefinitions.kt's cases 1, 6, 8 and 12
// take: a boxed long, a message and its protobuf kind, a config copied into its result, and a
// request with its mapper.
package unnamed

class LongHolder(val value: Long)

interface BaseMessage

interface ProtoMessage : BaseMessage

class Config(val mode: Int, val enabled: Boolean, val debug: Boolean)

class ConfigResult(val mode: Int, val enabled: Boolean, val debug: Boolean)

class Request

object RequestMapper {
    /** Hands the request on unchanged. */
    fun map(request: Request): Any = request
}
