// Stand-in for kotlinx.serialization's ContextDescriptor (private there): a descriptor tied to the
// class whose serializer is looked up in the serializers module.
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

class ContextualDescriptor(val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
}
