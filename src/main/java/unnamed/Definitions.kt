package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galtalin.secret.impl.KeysImpl
import org.melvorix.client1.analytics.AppsFlyerLogger
import org.melvorix.client1.app.presentation.MainActivityViewModel

/**
 * The Koin definitions that ModuleDefinitions.kt registers by index. An index whose class is not in
 * the build yet (build/pending.txt) has no body.
 */
class DefinitionBlock(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        11 -> ReferralSettingsImpl(scope.get())
        16 -> AppsFlyerLogger(scope.androidContext(), scope.get())
        19 -> DeviceInfo(scope.androidContext())
        23 -> ConnectionObserver(scope.androidContext())
        28 -> KeysImpl(scope.androidContext())
        29 -> Context2()
        else -> TODO("definition block $index is not in the build yet")
    }
}

class ServiceDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        0 -> MainActivityViewModel(scope.get(), scope.get())
        10 -> PreferencesStorage(scope.androidContext())
        else -> TODO("service definition $index is not in the build yet")
    }
}
