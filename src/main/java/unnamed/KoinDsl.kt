package unnamed

import kotlin.reflect.KClass
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

// The helpers through which ModuleDefinitions.kt and DispatchFunction.java write Koin's module DSL,
// over the real Koin API.

object Qualifiers {
    // Koin's own root scope qualifier (ScopeRegistry.rootScopeQualifier, internal there).
    @JvmField
    val rootScope: Qualifier = StringQualifier("_root_")
}

object Keys {
    fun keyOf(type: Class<*>): KClass<*> = type.kotlin
}

/** A definition with no qualifier of its own. */
fun BeanDefinition(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    definition: Definition<Any>,
    kind: Kind,
    secondaryTypes: List<KClass<*>>,
) = org.koin.core.definition.BeanDefinition(scopeQualifier, primaryType, null, definition, kind, secondaryTypes)
