// Stand-in for kotlinx.serialization's ObjectSerializer (internal there) as the library copies use
// it: the annotations its object descriptor carries.
package unnamed

class SingletonSerializer(val annotations: List<Annotation> = emptyList())
