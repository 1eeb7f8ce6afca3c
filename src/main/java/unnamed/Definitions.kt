package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galtalin.secret.impl.KeysImpl
import org.melvorix.client1.analytics.AppsFlyerLogger
import org.melvorix.client1.app.presentation.MainActivityViewModel
import org.galtalin.domain.resolver.api.domain.model.PartnerType

/**
 * The Koin definitions that ModuleDefinitions.kt registers by index. An index whose class is not in
 * the build yet (build/pending.txt) has no body.
 */
class DefinitionBlock(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        7 -> PartnerType.DEFAULT
        11 -> ReferralSettingsImpl(scope.get())
        12 -> Source(scope.get())
        15 -> Settings2(scope.get())
        16 -> AppsFlyerLogger(scope.androidContext(), scope.get())
        19 -> DeviceInfo(scope.androidContext())
        23 -> ConnectionObserver(scope.androidContext())
        27 -> Clock()
        28 -> KeysImpl(scope.androidContext())
        29 -> Context2()
        else -> TODO("definition block $index is not in the build yet")
    }
}

class ServiceDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        0 -> MainActivityViewModel(scope.get(), scope.get())
        1 -> RegistryImpl(scope.get(), scope.get())
        8 -> Session()
        10 -> PreferencesStorage(scope.androidContext())
        11 -> ResolverModule().run {
            val host = scope.get<ComponentHost>()
            val session = provideCommonUnitService(host)
            val codec = scope.get<Context2>()
            val source = provideCommonFactoryHostProvider(host)
            val domainStore = provideUnitManager(session, provideDomainListProviderModel(codec), provideAppUrlProviderHostProvider(host), provideClock(host))
            provideRepositoryInformationExtend(
                scope.androidContext().packageName, domainStore, session, provideUnitMapper(source), codec,
                provideSettingsManager(host), source, provideUnitsManager(host),
                provideConnectExceptionHandled(provideConnectionMonitorLogger(source)), provideContextProviderModel(host),
            )
        }
        12 -> Monitor(scope.androidContext())
        13 -> Gateway(scope.get())
        14 -> ComponentHostImpl(ComponentHostImpl.Holder(ComponentHostImpl.Graph(scope)))
        else -> TODO("service definition $index is not in the build yet")
    }
}

class LockDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = Lock(scope)
}
