package org.melvorix.client1.app_update.presentation;

import org.melvorix.client1.app_update.domain.DownloadInteractorImpl;

import unnamed.DownloadDispatcher;
import unnamed.DownloadEvent;
import unnamed.DownloadEvents;
import unnamed.DownloadViewModelCompanion;
import unnamed.WithContextHelper;
import unnamed.ea5;
import unnamed.ga5;

/**
 * ViewModel that forwards download events for handling.
 */
public final class DownloadViewModel extends ea5 {

    public static final int INITIAL_VALUE = 0;
    public final DownloadInteractorImpl updateUseCase;
    public final DownloadEvents events;
    public final DownloadDispatcher dispatcher;

    static {
        new DownloadViewModelCompanion(0);
    }

    public DownloadViewModel(DownloadInteractorImpl updateUseCase, DownloadEvents events, DownloadDispatcher dispatcher) {
        updateUseCase.getClass();
        events.getClass();
        dispatcher.getClass();
        super();
        this.updateUseCase = updateUseCase;
        this.events = events;
        this.dispatcher = dispatcher;
    }

    /**
     * Each event gets its own coroutine in the scope from ga5.a(this). Nothing here orders or
     * deduplicates events across calls, and the method returns without waiting for handling.
     */
    public final void postEvent(DownloadEvent event) {
        WithContextHelper.y(ga5.a(this),
                null,
                null,
                new DownloadViewModel$postEvent$1(this, event, null),
                3
        );
    }
}
