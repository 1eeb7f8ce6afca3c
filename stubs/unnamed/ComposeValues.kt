// Stand-ins for the Compose values that DispatchFunction's converter cases take and give as boxed
// objects (Dp, DpOffset, Offset, Size and the animation vectors): Java cannot box Compose's value
// classes, so each holds the same float or packed long.
package unnamed

import androidx.compose.foundation.gestures.Orientation

class Vector1(@JvmField val value: Float)

class Vector2(@JvmField val v1: Float, @JvmField val v2: Float)

class LengthDp(@JvmField val value: Float) {
    companion object {
        @JvmField val companion = LengthDpCompanion()
    }
}

class LengthDpCompanion

/** Two floats packed into the high and low 32 bits. */
class PackedDpOffset(@JvmField val packed: Long)

class PackedOffset(@JvmField val packed: Long)

class PackedSize(@JvmField val packed: Long)

class OrientedValue(@JvmField val orientation: Orientation, @JvmField val value: Float)

/** An update that the case ignores. */
class IgnoredUpdate

/** A boxed Compose colour (its packed value), as LinearProgressBarComponentKt builds them. */
class Color(@JvmField val value: Long)

object Offset {
    /** Offset.Infinite, packed. */
    @JvmField val INFINITE = (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() and 0xffffffffL)
}

/** A linear gradient through colors (Colors) from start to end (packed offsets), as a Compose brush. */
class LinearGradient(colors: List<Any?>, start: Long, end: Long) {
    val brush = androidx.compose.ui.graphics.Brush.linearGradient(
        colors.map { androidx.compose.ui.graphics.Color((it as Color).value.toULong()) },
        androidx.compose.ui.geometry.Offset(Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt())),
        androidx.compose.ui.geometry.Offset(Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt())),
    )
}
