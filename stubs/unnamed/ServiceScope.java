// Stand-in for the Koin scope of an Android service (koin-android's ScopeService) as the library
// copies use it: resolves an instance of a type from the service's Koin scope.
package unnamed;

import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

public class ServiceScope {
    public final Scope scope;

    public ServiceScope(Scope scope) {
        this.scope = scope;
    }

    public static Object get(ServiceScope serviceScope, KClass<?> type) {
        return serviceScope.scope.get(type, null, null);
    }
}
