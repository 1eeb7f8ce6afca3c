/*
 * Provider methods that supply the resolver's dependency graph, each either fetching an existing
 * instance from the host's scope or building one from other provided values. Nine providers
 * (gateway, monitor, source, registry, logger, keys, store, tier prefix settings, dispatcher) all
 * go through Lookup.resolve on the host's graph scope. The constructed ones chain together: the
 * Source backs both the Bridge adapter and the Proxy transport, the transport backs the Mediator,
 * and the codec backs the list parser. The parser, registry and dispatcher then yield the DNS
 * resolver, and DomainResolver finally takes ten of these values at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import org.galtalin.domain.resolver.impl.DnsDomainResolver;
import org.galtalin.domain.resolver.impl.DomainListParser;
import org.galtalin.domain.resolver.impl.DomainResolver;
import org.galtalin.domain.resolver.impl.DomainStatusChecker;

public final class ResolverModule {
    public final ToggleState provideLocalizationInitializer(Transport transport) {
        ToggleState toggleState = new ToggleState();
        new AtomicBoolean(false);
        return toggleState;
    }

    public final UnitBinding provideLocalizationProvider(Router statusChecker, TierPrefixSettings tierPrefixSettings) {
        return new ConstantWrapper(1);
    }

    public final Handler2 provideLocalizationHelper(Adapter adapter) {
        return new Handler2();
    }

    public final Gateway provideGateway(ComponentHost host) {
        // The host is cast to ComponentHostImpl to reach holder.graph.scope, so a host of any
        // other implementation throws ClassCastException; every lookup provider below repeats this
        // cast and lookup.
        return (Gateway) Lookup.resolve(Gateway.class, ((ComponentHostImpl) host).holder.graph.scope, null);
    }

    public final ResultSink provideUnitsInformation(DnsDomainResolver dnsResolver, Gateway gateway) {
        return new ConstantWrapper(14);
    }

    public final Router provideStatusChecker(Registry registry) {
        // This is the Router that provideLocalizationProvider receives under the name
        // statusChecker, built over the same Registry the DNS resolver reads its cache from.
        return new DomainStatusChecker(registry);
    }

    public final Adapter provideAdapter(Source source) {
        // The Source given here is the one provideSource looks up, so the adapter and the
        // transport share one Source instance per graph.
        return new Bridge(source);
    }

    public final SafeDomainResolver provideSafeDomainResolver(String baseUrl,
                                                        DnsDomainResolver dnsResolver,
                                                        ResolverLogger logger,
                                                        Adapter adapter,
                                                        StringCodec codec,
                                                        TierPrefixSettings tierPrefixSettings,
                                                        Source source,
                                                        Gateway gateway,
                                                        Mediator mediator,
                                                        KeysProvider keys) {
        // The concrete DomainResolver is returned under the SafeDomainResolver type, and every
        // dependency is forwarded in the order it arrives.
        return new DomainResolver(baseUrl, dnsResolver, logger, adapter, codec, tierPrefixSettings, source, gateway, mediator, keys);
    }

    public final Binder provideConnector(StringCodec codec, DnsDomainResolver dnsResolver) {
        // Connector shares the codec and DNS resolver with the parser and DomainResolver rather
        // than getting its own.
        return new Connector(codec, dnsResolver);
    }

    public final DomainListParser provideDomainListParser(StringCodec codec) {
        return new DomainListParser(codec);
    }

    public final DnsDomainResolver provideDnsDomainResolver(ResolverLogger logger,
                                                            DomainListParser parser,
                                                            Registry registry,
                                                            ResolverDispatcher dispatcher) {
        Object companion = DnsDomainResolver.Companion;
        // The cache entry is identified by the Cache class itself, not by anything specific to
        // this resolver.
        ClassKey cacheKey = ClassKeys.of(Cache.class);
        // The cast to RegistryImpl exposes its lock field, so a Registry of any other
        // implementation throws ClassCastException here.
        RegistryImpl registryImpl = (RegistryImpl) registry;
        Lock lock = registryImpl.lock;
        Object cache;
        // The cache instance is looked up or created while holding the registry's lock
        synchronized (lock) {
            cache = Lock.getOrCreate(lock, cacheKey, Lock.options(0L, true));
        }
        ClassKey loaderKey = ClassKeys.of(Loader.class);
        // Unlike the cache, the loader is read with a plain get, outside the synchronized block
        // and without any create fallback.
        Loader loader = (Loader) registryImpl.lock.get(loaderKey);
        return new DnsDomainResolver(
                logger,
                parser,
                (Cache) cache,
                loader,
                dispatcher
        );
    }

    public final Monitor provideConnectionMonitor(ComponentHost host) {
        return (Monitor) Lookup.resolve(Monitor.class, ((ComponentHostImpl) host).holder.graph.scope, null);
    }

    public final Transport provideTransport(Source source) {
        // The Proxy transport wraps the same Source as the Bridge adapter and is then handed on to
        // provideMediator and provideLocalizationInitializer.
        return new Proxy(source);
    }

    public final Mediator provideMediator(Transport transport) {
        return new Mediator(transport);
    }

    public final Source provideSource(ComponentHost host) {
        return (Source) Lookup.resolve(Source.class, ((ComponentHostImpl) host).holder.graph.scope, null);
    }

    public final Registry provideRegistry(ComponentHost host) {
        return (Registry) Lookup.resolve(Registry.class, ((ComponentHostImpl) host).holder.graph.scope, null);
    }

    public final ResolverLogger provideLogger(ComponentHost host) {
        return (ResolverLogger) Lookup.resolve(ResolverLogger.class, ((ComponentHostImpl) host).holder.graph.scope, null);
    }

    public final KeysProvider provideKeysProvider(ComponentHost host) {
        return (KeysProvider) Lookup.resolve(KeysProvider.class, ((ComponentHostImpl) host).holder.graph.scope, null);
    }

    public final Store provideStatusManager(ComponentHost host) {
        return (Store) Lookup.resolve(Store.class, ((ComponentHostImpl) host).holder.graph.scope, null);
    }

    public final TierPrefixSettings provideTierPrefixSettings(ComponentHost host) {
        return (TierPrefixSettings) Lookup.resolve(TierPrefixSettings.class, ((ComponentHostImpl) host).holder.graph.scope, null);
    }

    public final ResolverDispatcher provideDispatcher(ComponentHost host) {
        return (ResolverDispatcher) Lookup.resolve(ResolverDispatcher.class, ((ComponentHostImpl) host).holder.graph.scope, null);
    }
}
