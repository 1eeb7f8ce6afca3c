package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import org.galtalin.domain.resolver.impl.DnsDomainResolver;
import org.galtalin.domain.resolver.impl.DomainListParser;
import org.galtalin.domain.resolver.impl.DomainResolver;
import org.galtalin.domain.resolver.impl.DomainStatusChecker;

/**
 * Factory methods for the domain-resolver graph. Some build an object from their arguments; others
 * fetch a binding from a component host's scope.
 */
public final class ResolverModule {
    public final ToggleState provideLocalizationInitializer(Transport transport) {
        ToggleState toggleState = new ToggleState();
        new AtomicBoolean(false);
        return toggleState;
    }

    public final UnitBinding provideLocalizationProvider(Router repositoryCallbackManager, TierPrefixSettings settingsManager) {
        return new ConstantWrapper(1);
    }

    public final Handler2 provideLocalizationHelper(Adapter unitMapper) {
        return new Handler2();
    }

    public final Gateway provideUnitsManager(ComponentHost authHostProvider) {
        // The host must be a ComponentHostImpl whose holder and graph are non-null, or this line
        // throws. The same holds for every Lookup-based provider in this class.
        return (Gateway) Lookup.resolve(Gateway.class, ((ComponentHostImpl) authHostProvider).holder.graph.scope, null);
    }

    public final ResultSink provideUnitsInformation(DnsDomainResolver unitManager, Gateway localizationProvider) {
        return new ConstantWrapper(14);
    }

    public final Router provideRepositoryCallbackManager(Registry appUrlProviderHostProvider) {
        return new DomainStatusChecker(appUrlProviderHostProvider);
    }

    public final Adapter provideUnitMapper(Source commonFactoryHostProvider) {
        return new Bridge(commonFactoryHostProvider);
    }

    public final SafeDomainResolver provideRepositoryInformationExtend(String ioThread,
                                                                 DnsDomainResolver unitManager,
                                                                 Session unitBinding,
                                                                 Adapter unitMapper,
                                                                 StringCodec resolverProvider,
                                                                 TierPrefixSettings settingsManager,
                                                                 Source commonFactoryHost,
                                                                 Gateway localizationProvider,
                                                                 Mediator connectExceptionHandled,
                                                                 KeysProvider sessionManager) {
        // Arguments are passed in the same order this method declares them. Each has its own type,
        // so a reordering mistake mostly fails at compile time.
        return new DomainResolver(ioThread, unitManager, unitBinding, unitMapper, resolverProvider, settingsManager, commonFactoryHost, localizationProvider, connectExceptionHandled, sessionManager);
    }

    public final Binder provideUnitService(StringCodec domainListProviderModel, DnsDomainResolver unitManager) {
        return new Connector(domainListProviderModel, unitManager);
    }

    public final DomainListParser provideDomainListProviderModel(StringCodec resolverProvider) {
        return new DomainListParser(resolverProvider);
    }

    public final DnsDomainResolver provideUnitManager(Session sessionManager,
                                                      DomainListParser resolverProvider,
                                                      Registry registry,
                                                      Clock clock) {
        Object companion = DnsDomainResolver.Companion;
        ClassKey cacheKey = ClassKeys.of(Cache.class);
        // Only a RegistryImpl is accepted. Any other Registry implementation throws
        // ClassCastException here, before the cache is touched.
        RegistryImpl registryImpl = (RegistryImpl) registry;
        Lock lock = registryImpl.lock;
        Object cache;
        // The cache instance is looked up or created while holding the registry's lock
        synchronized (lock) {
            cache = Lock.getOrCreate(lock, cacheKey, Lock.options(0L, true));
        }
        ClassKey loaderKey = ClassKeys.of(Loader.class);
        // The loader is read from the same lock object that holds the cache, keyed by the Loader
        // class. It is passed to the resolver exactly as returned.
        Loader loader = (Loader) registryImpl.lock.get(loaderKey);
        // The cache and loader come from the registry rather than being built here. The resolver
        // therefore uses the instances the registry holds under those class keys.
        return new DnsDomainResolver(
                sessionManager,
                resolverProvider,
                (Cache) cache,
                loader,
                clock
        );
    }

    public final Monitor provideConnectionMonitor(ComponentHost networkMonitorHostProvider) {
        return (Monitor) Lookup.resolve(Monitor.class, ((ComponentHostImpl) networkMonitorHostProvider).holder.graph.scope, null);
    }

    public final Transport provideConnectionMonitorLogger(Source commonFactoryHostProvider) {
        return new Proxy(commonFactoryHostProvider);
    }

    public final Mediator provideConnectExceptionHandled(Transport connectExceptionMonitor) {
        return new Mediator(connectExceptionMonitor);
    }

    public final Source provideCommonFactoryHostProvider(ComponentHost componentHost) {
        return (Source) Lookup.resolve(Source.class, ((ComponentHostImpl) componentHost).holder.graph.scope, null);
    }

    public final Registry provideAppUrlProviderHostProvider(ComponentHost componentHost) {
        return (Registry) Lookup.resolve(Registry.class, ((ComponentHostImpl) componentHost).holder.graph.scope, null);
    }

    public final Session provideCommonUnitService(ComponentHost commonServiceHostProvider) {
        return (Session) Lookup.resolve(Session.class, ((ComponentHostImpl) commonServiceHostProvider).holder.graph.scope, null);
    }

    public final KeysProvider provideContextProviderModel(ComponentHost commonServiceHostProvider) {
        return (KeysProvider) Lookup.resolve(KeysProvider.class, ((ComponentHostImpl) commonServiceHostProvider).holder.graph.scope, null);
    }

    public final Store provideStatusManager(ComponentHost apiHostProvider) {
        return (Store) Lookup.resolve(Store.class, ((ComponentHostImpl) apiHostProvider).holder.graph.scope, null);
    }

    public final TierPrefixSettings provideSettingsManager(ComponentHost commonServiceHostProvider) {
        return (TierPrefixSettings) Lookup.resolve(TierPrefixSettings.class, ((ComponentHostImpl) commonServiceHostProvider).holder.graph.scope, null);
    }

    public final Clock provideClock(ComponentHost normalDispatchersHostProvider) {
        return (Clock) Lookup.resolve(Clock.class, ((ComponentHostImpl) normalDispatchersHostProvider).holder.graph.scope, null);
    }
}
