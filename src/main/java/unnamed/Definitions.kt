/*
 * Factory objects that Koin calls to build instances. DefinitionBlock and ServiceDefinition choose
 * what to build by the index they were constructed with, while the other classes each build one
 * type. Each invoke gets its dependencies through scope.get(), with the type taken from the
 * constructor parameter, and gets the Android context through scope.androidContext(). The
 * parameters holder is never read. An unknown index fails with error() only when Koin resolves it,
 * not when it is registered.
 */
package unnamed

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galtalin.secret.impl.KeysImpl
import org.melvorix.client1.analytics.AppsFlyerLogger
import org.melvorix.client1.app.presentation.MainActivityViewModel
import org.melvorix.client1.app_update.data.mappers.AppUpdateMapper
import org.melvorix.client1.app_update.data.repositories.DownloadRepository
import org.melvorix.client1.app_update.domain.DownloadInteractorImpl
import org.galtalin.domain.resolver.api.domain.model.PartnerType

/** The Koin definitions that ModuleDefinitions.kt registers by index. */
class DefinitionBlock(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The index is fixed per instance, so an instance builds the same kind every time. For
     * example, DefinitionBlock(23) always makes a ConnectionObserver.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        0 -> AppConfig()
        1 -> NetworkModule()
        2 -> ThemeProvider()
        3 -> PrefsStore()
        4 -> ViewModelFactory()
        5 -> Navigator()
        6 -> RemoteConfig()
        // Gives back the same enum constant on every resolution instead of a new object.
        7 -> PartnerType.DEFAULT
        8 -> DeepLinkHandler()
        9 -> ThemeManager()
        10 -> LanguageProvider()
        11 -> ReferralSettingsImpl(scope.get())
        12 -> Source(scope.get())
        // Each run makes a new OkHttpClient and hands it to the resolved Lock's retrofit call;
        // ApiService is created from that result.
        13 -> scope.get<Lock>().retrofit(OkHttpClient()).create(ApiService::class.java)
        14 -> TokenStorage()
        15 -> TierPrefixSettings(scope.get())
        16 -> AppsFlyerLogger(scope.androidContext(), scope.get())
        17 -> NetworkStatus()
        18 -> ScreenLocker()
        19 -> DeviceInfo(scope.androidContext())
        20 -> NotificationHelper()
        // AppUpdateStore is resolved twice, once for DownloadApi and once for the repository.
        // DownloadLock gets the scope itself.
        21 -> DownloadRepository(
            DownloadApi(scope.get<AppUpdateStore>(), DownloadLock(scope)), scope.get<AppUpdateStore>(), ApkLocalDataSource(scope.androidContext()),
        )
        22 -> AppStarter()
        23 -> ConnectionObserver(scope.androidContext())
        24 -> PushHandler()
        25 -> CrashReporter()
        26 -> WebViewHelper()
        27 -> ResolverDispatcher()
        28 -> KeysImpl(scope.androidContext())
        29 -> StringCodec()
        else -> error("no definition block $index")
    }
}

class ServiceDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        0 -> MainActivityViewModel(scope.get(), scope.get())
        1 -> RegistryImpl(scope.get(), scope.get())
        // Builds the same type as DefinitionBlock's case 23. Each ConnectionObserver registers its
        // own network callback in init.
        2 -> ConnectionObserver(scope.androidContext())
        3 -> AnalyticsTracker()
        4 -> ImageLoader()
        5 -> EventBus()
        6 -> CacheStore()
        7 -> ErrorHandler()
        8 -> ResolverLogger()
        9 -> ResourceProvider()
        10 -> PreferencesStorage(scope.androidContext())
        // host, codec and source are resolved or built once and shared. codec goes to both the
        // parser and the resolver, and source goes to the adapter, the transport and the resolver.
        // Every part has to exist before provideSafeDomainResolver is called.
        11 -> ResolverModule().run {
            val host = scope.get<ComponentHost>()
            val logger = provideLogger(host)
            val codec = scope.get<StringCodec>()
            val source = provideSource(host)
            val domainStore = provideDnsDomainResolver(logger, provideDomainListParser(codec), provideRegistry(host), provideDispatcher(host))
            provideSafeDomainResolver(
                scope.androidContext().packageName, domainStore, logger, provideAdapter(source), codec,
                provideTierPrefixSettings(host), source, provideGateway(host),
                provideMediator(provideTransport(source)), provideKeysProvider(host),
            )
        }
        12 -> Monitor(scope.androidContext())
        13 -> Gateway(scope.get())
        // Wraps the scope in Graph and then Holder, so the host can reach the scope later.
        14 -> ComponentHostImpl(ComponentHostImpl.Holder(ComponentHostImpl.Graph(scope)))
        else -> error("no service definition $index")
    }
}

class LockDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Lock gets the scope, which it keeps for its own lookups.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = Lock(scope)
}

class ConfigRepositoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = ConfigRepository()
}

class SessionManagerDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = SessionManager()
}

class AppUpdateMapperDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = AppUpdateMapper(scope.get())
}

class DownloadInteractorDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = DownloadInteractorImpl(scope.get())
}

class UpdateCheckerDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = UpdateChecker()
}

class PlatformAdapterDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * PlatformAdapter is always built with 0.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = PlatformAdapter(0)
}
