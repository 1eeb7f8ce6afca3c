/*
 * Gives the download screen one entry point, postEvent, which runs each DownloadEvent in a
 * coroutine. The body of that coroutine is built by DownloadViewModelBlocks from this view model
 * and the event, so it can reach updateUseCase, events and dispatcher.
 */
package org.melvorix.client1.app_update.presentation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.melvorix.client1.app_update.domain.DownloadInteractorImpl;

import unnamed.DownloadDispatcher;
import unnamed.DownloadEvent;
import unnamed.DownloadEvents;

public final class DownloadViewModel extends ViewModel {

    public static final int INITIAL_VALUE = 0;
    public final DownloadInteractorImpl updateUseCase;
    public final DownloadEvents events;
    public final DownloadDispatcher dispatcher;

    public DownloadViewModel(DownloadInteractorImpl updateUseCase, DownloadEvents events, DownloadDispatcher dispatcher) {
        super();
        // Each getClass() call throws NullPointerException on a null dependency before any field
        // is set.
        updateUseCase.getClass();
        events.getClass();
        dispatcher.getClass();
        this.updateUseCase = updateUseCase;
        this.events = events;
        this.dispatcher = dispatcher;
    }

    /**
     * Each event gets its own coroutine in the view model's scope. Nothing here orders or
     * deduplicates events across calls, and the method returns without waiting for handling.
     */
    public final void postEvent(DownloadEvent event) {
        // Work in viewModelScope is cancelled when the view model is cleared.
        // EmptyCoroutineContext adds nothing, so the scope's own dispatcher runs the body.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                DownloadViewModelBlocks.postEvent(this, event)
        );
    }
}
