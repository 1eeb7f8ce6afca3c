// Stand-in for the descriptor builders of kotlinx.serialization's ObjectSerializer (22: the
// object's annotations) and PolymorphicSerializer (26: a "type" name and a contextual "value"),
// picked by case number as the library copies pass them.
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DispatchAction(private val caseIndex: Int, private val target: Any) : (ClassSerialDescriptorBuilder) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        if (caseIndex == 22) {
            builder.annotations = (target as SingletonSerializer).annotations
        } else {
            val baseClass = (target as PolymorphicValueSerializer).baseClass
            builder.element("type", String.serializer().descriptor)
            builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
        }
    }
}
