// Stand-in for the copies' name of a Kotlin class reference.
package unnamed

typealias ClassRef = kotlin.reflect.KClass<*>
