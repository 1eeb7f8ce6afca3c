// Stand-ins for the Compose names that ModuleDefinitions.kt's library cases (4, 5 and 15 to 17)
// use: aliases of the real Compose types where the copy names one under another name, and small
// holders for the obfuscated ones (the packed vector and the converter and colour-space objects
// that cases 4 and 5 read, the device types of case 15).
package unnamed

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias Vector4 = AnimationVector4D

typealias SemanticsHolder = SemanticsPropertyReceiver

typealias ChildScope = Modifier.Node

typealias ComposeHost = CompositionLocalConsumerModifierNode

typealias NodeWrapper = Modifier.Node

/** The current value of local at this node. */
fun <T> ComposeHost.requireLocal(local: CompositionLocal<T>): T = currentValueOf(local)

/** Four floats: first, last, and the two middle ones as raw float bits in packedPair's halves. */
class CompactVector(val first: Float, val last: Float, val packedPair: Long)

class VectorConverters private constructor() {
    companion object {
        val instance = VectorConverters()
    }
}

class VectorSpaces private constructor() {
    companion object {
        val Default = VectorSpaces()
    }
}

/** The device type of a TV (leanback) device. */
class TvDeviceType private constructor() {
    companion object {
        val instance = TvDeviceType()
    }
}

/** The device type of any other device. */
class HandheldDeviceType private constructor() {
    companion object {
        val instance = HandheldDeviceType()
    }
}
