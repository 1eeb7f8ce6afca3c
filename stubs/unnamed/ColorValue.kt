// Stand-in for the obfuscated Compose Color helpers that the copies call on packed colours (the
// long inside a Color); hands on to androidx.compose.ui.graphics.Color.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

object ColorValue {
    private fun color(value: Long) = Color(value.toULong())

    @JvmStatic
    fun same(first: Long, second: Long): Boolean = color(first) == color(second)

    @JvmStatic
    fun colorSpace(value: Long): ColorSpace = color(value).colorSpace

    @JvmStatic
    fun convert(value: Long, space: ColorSpace): Long = color(value).convert(space).value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, value: Long): Long = color(value).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun alpha(value: Long): Float = color(value).alpha

    @JvmStatic
    fun red(value: Long): Float = color(value).red

    @JvmStatic
    fun green(value: Long): Float = color(value).green

    @JvmStatic
    fun blue(value: Long): Float = color(value).blue
}
