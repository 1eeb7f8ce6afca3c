// Stand-in for the obfuscated, lazily held kotlinx.serialization PolymorphicKind.OPEN that the
// library copies read.
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

object PolymorphicKinds {
    @OptIn(ExperimentalSerializationApi::class)
    val open: Lazy<SerialKind> = lazyOf(PolymorphicKind.OPEN)
}
