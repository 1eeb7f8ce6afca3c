/*
 * Drives the starter flow's domain work from a view model built on UdfViewModel over StarterState.
 * Construction stores the collaborators, launches a subscription to connection changes in
 * viewModelScope and starts domain resolution right away. Domain resolution and the check of the
 * current domain each run in their own Job field, and starting one cancels the previous job of
 * that kind, so repeated calls replace jobs rather than stack them. updateStateAfterLogoAnimation
 * picks between the two from the retries state, and every state update passes through
 * onStateChanged.
 */
package org.melvorix.client1.starter.presentation;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.melvorix.client1.app.extensions.CoroutineLauncher;

import unnamed.ConnectionObserver;
import unnamed.CoroutineDispatchers;
import unnamed.Monitor;
import unnamed.SafeDomainResolver;
import unnamed.StarterAnalytics;
import unnamed.StarterInteractor;
import unnamed.StarterRepository;
import unnamed.StarterRouter;
import unnamed.StarterState;
import unnamed.StarterStateSource;
import unnamed.UdfViewModel;
import unnamed.DispatchFunction;
import unnamed.IndexedLambda;

public final class StarterViewModel extends UdfViewModel<StarterState> {
    public static final int $stable;
    public Job loadJob;
    public Job resolveDomainJob;
    public Job checkDomainJob;
    public Job conversionJob;
    public final SafeDomainResolver resolver;
    public final StarterInteractor interactor;
    public final ConnectionObserver connectionObserver;
    public final Monitor monitor;
    public final StarterRepository repository;
    public final StarterRouter router;
    public final StarterAnalytics analytics;
    public Job connectionJob;

    static {
        $stable = 0;
    }

    public StarterViewModel(SafeDomainResolver resolver, StarterStateSource stateSource, StarterInteractor interactor, ConnectionObserver connectionObserver,
            Monitor monitor, StarterRepository repository, StarterRouter router, StarterAnalytics analytics) {
        // The base class receives an IndexedLambda over stateSource, a DispatchFunction, and a
        // CoroutineDispatchers pair of Main and Default.
        super(new IndexedLambda(stateSource, 1), new DispatchFunction(7), new CoroutineDispatchers(Dispatchers.getMain(), Dispatchers.getDefault()));
        // Fields are assigned before any coroutine is launched, because the launched blocks
        // receive this and may read them.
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
        // The job lives in viewModelScope, so it is cancelled when the view model is cleared.
        this.connectionJob = CoroutineLauncher.launchJob(ViewModelKt.getViewModelScope(this), new DispatchFunction(8), null,
                StarterViewModelBlocks.subscribeToConnectionChange(this), 6);
        resolveDomain();
    }

    @Override
    public final void setState(Object state) {
        StarterState starterState = (StarterState) state;
        // onStateChanged runs after the base implementation on every state update.
        super.setState(starterState);
        onStateChanged();
    }

    public final void checkCurrentDomain() {
        // Cancelling a job that has already finished does nothing, so this cancel is
        // unconditional; resolveDomain cancels only an active job.
        Job job = this.checkDomainJob;
        if (job != null) {
            job.cancel(null);
        }
        // The label is the fully qualified class name plus the method, for example
        // org.melvorix.client1.starter.presentation.StarterViewModel.checkCurrentDomain.
        this.checkDomainJob = CoroutineLauncher.launchJobWithRetryWhenError(ViewModelKt.getViewModelScope(this), StarterViewModel.class.getName().concat(".checkCurrentDomain"),
                StarterViewModelBlocks.checkCurrentDomain(this), new DispatchFunction(6), 106);
    }

    public final void resolveDomain() {
        Job job = this.resolveDomainJob;
        if (job != null && job.isActive()) {
            Job activeJob = this.resolveDomainJob;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
        }
        // The new job is stored even when the old one had already finished, so the field always
        // holds the latest launch.
        this.resolveDomainJob = CoroutineLauncher.launchJobWithDelay(ViewModelKt.getViewModelScope(this), new DispatchFunction(5),
                StarterViewModelBlocks.resolveDomain(this));
    }

    /**
     * Runs when the connection is back: a resolve that has not finished starts again, otherwise the
     * current domain is checked again.
     */
    public final void updateStateAfterLogoAnimation() {
        // Both branches cancel the job they replace, so repeated calls leave at most one active
        // job of the chosen kind.
        if (getRetriesState().isResolvingDomain()) {
            resolveDomain();
        } else {
            checkCurrentDomain();
        }
    }
}
