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
