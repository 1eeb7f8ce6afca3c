// Stand-in for Koin's ResolutionContext: who resolves what, in which scope, with which parameters.
package unnamed

import kotlin.reflect.KClass
import org.koin.core.logger.Logger
import org.koin.core.parameter.ParametersHolder

class ResolveContext(
    @JvmField val logger: Logger,
    @JvmField val scope: DiScope,
    @JvmField val clazz: KClass<*>,
    @JvmField val parameters: ParametersHolder?,
) {
    @JvmField
    val debugTag = "t:'" + clazz.qualifiedName + "' - q:'" + scope.scopeQualifier + "'"
}
