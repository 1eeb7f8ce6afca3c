// Stand-in for kotlinx.serialization's PolymorphicSerializer as the library copies use it: the base
// class of the values it handles.
package unnamed

import kotlin.reflect.KClass

class PolymorphicValueSerializer(val baseClass: KClass<*>)
