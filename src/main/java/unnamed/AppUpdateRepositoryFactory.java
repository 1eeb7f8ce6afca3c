/*
 * Koin factory: resolves an AppUpdateRepository from the Scope passed as the first argument and
 * wraps it in a new AppUpdateInteractor, ignoring the second argument.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.melvorix.client1.app_update.data.repositories.AppUpdateRepository;

public final class AppUpdateRepositoryFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return new AppUpdateInteractor((AppUpdateRepository) ((Scope) obj).get(JvmClassMappingKt.getKotlinClass(AppUpdateRepository.class), null, null));
    }
}
