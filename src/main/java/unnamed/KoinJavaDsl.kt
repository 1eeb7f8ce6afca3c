package unnamed

import kotlin.reflect.KClass
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

// The names under which DispatchFunction.java writes Koin's module DSL (KoinDsl.kt's for Java),
// over the real Koin API.

class DefinitionModule(val module: Module) {
    fun register(factory: SingletonFactory) = module.register(factory.factory)
    fun register(factory: PerRequestFactory) = module.register(factory.factory)
}

class ScopeQualifier(val qualifier: Qualifier)

object ScopeRegistry {
    @JvmField
    val rootQualifier = ScopeQualifier(Qualifiers.rootScope)
}

class TypeKey(val type: KClass<*>)

object TypeKeys {
    @JvmStatic
    fun of(type: Class<*>) = TypeKey(Keys.keyOf(type))
}

class DefinitionSpec(
    scopeQualifier: ScopeQualifier,
    key: TypeKey,
    definition: Definition<Any>,
    kind: Kind,
    secondaryTypes: List<KClass<*>>,
) {
    val definition = BeanDefinition(scopeQualifier.qualifier, key.type, definition, kind, secondaryTypes)
}

class SingletonFactory(spec: DefinitionSpec) {
    val factory = SingleInstanceFactory(spec.definition)
}

class PerRequestFactory(spec: DefinitionSpec) {
    val factory = FactoryInstanceFactory(spec.definition)
}
