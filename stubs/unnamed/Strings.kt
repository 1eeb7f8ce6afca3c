// Stand-in for the obfuscated string-building helpers the copies call.
package unnamed

object Strings {
    @JvmStatic
    fun builderOf(first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(second).append(third)

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: String, last: Char): String =
        builder.append(value).append(last).toString()
}
