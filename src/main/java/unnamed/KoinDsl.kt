package unnamed

import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

// The names under which ModuleDefinitions.kt writes Koin's module DSL, pointed at the real Koin API.

typealias ModuleDsl = Module
typealias SingletonRegistration<T> = SingleInstanceFactory<T>
typealias FactoryRegistration<T> = FactoryInstanceFactory<T>

object Qualifiers {
    // Koin's own root scope qualifier (ScopeRegistry.rootScopeQualifier, internal there).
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

@OptIn(KoinInternalApi::class)
fun Module.register(factory: InstanceFactory<*>) = indexPrimaryType(factory)
