// Stand-in for Koin's Scope as CompositeHelper resolves in it: its id and qualifier, whether it is
// the root, its source value and archetype, the scopes linked to it and the stack of parameters
// pushed on this thread.
package unnamed

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier

class DiScope(@JvmField val id: String, @JvmField val scopeQualifier: Qualifier, @JvmField val isRoot: Boolean) {
    @JvmField
    var sourceValue: Any? = null

    @JvmField
    var archetype: TypeQualifier? = null

    @JvmField
    val linkedScopes = ArrayList<DiScope>()

    @JvmField
    val parameterStack: ThreadLocal<ObjectDeque>? = ThreadLocal()
}
