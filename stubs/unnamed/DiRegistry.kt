// Stand-in for Koin's InstanceRegistry as CompositeHelper resolves from it: definitions by class and
// qualifier, each making its instance for a resolution context.
package unnamed

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

class DiRegistry {
    @JvmField
    val definitions = HashMap<Pair<KClass<*>, Qualifier?>, (ResolveContext) -> Any?>()

    fun resolveDefinition(clazz: KClass<*>, qualifier: Qualifier?, context: ResolveContext): Any? =
        definitions[clazz to qualifier]?.invoke(context)
}
