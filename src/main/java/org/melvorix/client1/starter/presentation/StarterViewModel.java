package org.melvorix.client1.starter.presentation;

import kotlinx.coroutines.Job;

import org.melvorix.client1.app.extensions.CoroutineExtensionsKt;

import unnamed.ConnectionObserver;
import unnamed.CoroutineDispatchers;
import unnamed.Monitor;
import unnamed.ResolverImpl;
import unnamed.StarterAnalytics;
import unnamed.StarterInteractor;
import unnamed.StarterRepository;
import unnamed.StarterRouter;
import unnamed.StarterState;
import unnamed.StarterStateSource;
import unnamed.UdfViewModel;
import unnamed.ap2;
import unnamed.cl4;
import unnamed.dy0;
import unnamed.fn;
import unnamed.ga5;
import unnamed.hk4;
import unnamed.ib4;

public final class StarterViewModel extends UdfViewModel {
    public static final int $stable;
    public hk4 loadJob;
    public hk4 resolveDomainJob;
    public hk4 checkDomainJob;
    public hk4 refreshJob;
    public final ResolverImpl resolver;
    public final StarterInteractor interactor;
    public final ConnectionObserver connectionObserver;
    public final Monitor monitor;
    public final StarterRepository repository;
    public final StarterRouter router;
    public final StarterAnalytics analytics;
    public hk4 connectionJob;

    static {
        $stable = 0;
        new cl4(0);
    }

    public StarterViewModel(ResolverImpl resolver, StarterStateSource stateSource, StarterInteractor interactor, ConnectionObserver connectionObserver,
            Monitor monitor, StarterRepository repository, StarterRouter router, StarterAnalytics analytics) {
        super(new fn(stateSource, 1), new ib4(7), new CoroutineDispatchers(ap2.a, dy0.a));
        this.resolver = resolver;
        this.interactor = interactor;
        this.connectionObserver = connectionObserver;
        this.monitor = monitor;
        this.repository = repository;
        this.router = router;
        this.analytics = analytics;
        // Restart the connection subscription if one is still running
        Job job = this.connectionJob;
        if (job != null && job.isActive()) {
            Job activeJob = this.connectionJob;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
        }
        // The job is kept in connectionJob so the block above can cancel it on a restart. It is
        // launched before resolveDomain() is called.
        this.connectionJob = CoroutineExtensionsKt.launchSafe(ga5.a(this), new ib4(8), null,
                new StarterViewModel$subscribeToConnectionChange$2(this, null), 6);
        resolveDomain();
    }

    /**
     * onStateChanged runs after super.setState on every call through this method, including calls
     * that repeat the same value.
     */
    @Override
    public final void setState(Object state) {
        StarterState starterState = (StarterState) state;
        super.setState(starterState);
        onStateChanged();
    }

    /**
     * Any earlier check job is cancelled whether or not it has finished, so each call supersedes
     * the previous one. The job name is this class name plus ".checkCurrentDomain".
     */
    public final void checkCurrentDomain() {
        Job job = this.checkDomainJob;
        if (job != null) {
            job.cancel(null);
        }
        this.checkDomainJob = CoroutineExtensionsKt.launchNamed(ga5.a(this), StarterViewModel.class.getName().concat(".checkCurrentDomain"),
                new StarterViewModel$checkCurrentDomain$1(this, null), new ib4(6), 106);
    }

    /**
     * Only a still-active resolve job is cancelled, and a new one is always launched. The
     * constructor calls this once, right after the connection subscription starts.
     */
    public final void resolveDomain() {
        Job job = this.resolveDomainJob;
        if (job != null && job.isActive()) {
            Job activeJob = this.resolveDomainJob;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
        }
        this.resolveDomainJob = CoroutineExtensionsKt.launchCatching(ga5.a(this), new ib4(5),
                new StarterViewModel$resolveDomain$2(this, null));
    }
}
