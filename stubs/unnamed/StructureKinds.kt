// Stand-in for the obfuscated, lazily held kotlinx.serialization StructureKind.OBJECT that the
// library copies read.
package unnamed

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object StructureKinds {
    val objectKind: Lazy<SerialKind> = lazyOf(StructureKind.OBJECT)
}
