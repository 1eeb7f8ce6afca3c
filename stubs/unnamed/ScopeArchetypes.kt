// Stand-in for the scope archetypes of Koin 4.1, which Koin 4.0 (the one on the class path) does
// not have: the archetypes are named, and createScope takes one and creates the scope without it.
package unnamed

import androidx.activity.ComponentActivity
import org.koin.androidx.scope.ScopeHandlerViewModel
import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeID

object ScopeArchetypes {
    val activityArchetype = TypeQualifier(ComponentActivity::class)
    val retainedArchetype = TypeQualifier(ScopeHandlerViewModel::class)
}

fun Koin.createScope(scopeId: ScopeID, qualifier: Qualifier, source: Any?, archetype: TypeQualifier?): Scope =
    createScope(scopeId, qualifier, source)
