package org.melvorix.client1.app.presentation;

import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

import org.melvorix.client1.app.data.network.ConnectionObserverImpl$doubleCheckSuccessConnectionFlow$$inlined$flatMapLatest$1;
import org.melvorix.client1.app.extensions.CoroutineLauncher;
import org.melvorix.client1.app.presentation.model.ScreenType;

import unnamed.BaseViewModel;
import unnamed.ConnectionObserver;
import unnamed.CoroutineDispatchers;
import unnamed.MainActivityEvent;
import unnamed.MainActivityState;
import unnamed.MainActivityViewModelCompanion;
import unnamed.StateContainer;
import unnamed.UpdateAvailableEvent;
import unnamed.ap2;
import unnamed.dg2;
import unnamed.dy0;
import unnamed.el4;
import unnamed.ga5;
import unnamed.k1;
import unnamed.k24;
import unnamed.kh1;
import unnamed.ki1;
import unnamed.pw3;
import unnamed.qi1;
import unnamed.qy0;
import unnamed.qy2;
import unnamed.tm;
import unnamed.u25;
import unnamed.vt0;
import unnamed.yc2;
import unnamed.zo2;

/**
 * Holds the main screen state and switches it to the update screen when an update event arrives.
 */
public final class MainActivityViewModel extends BaseViewModel {

    public static final int INITIAL_INDEX = 0;
    public final SavedStateHandle savedStateHandle;
    public final ConnectionObserver connectionObserver;

    static {
        new MainActivityViewModelCompanion(0);
    }

    public MainActivityViewModel(SavedStateHandle savedStateHandle, ConnectionObserver connectionObserver) {
        savedStateHandle.getClass();
        connectionObserver.getClass();
        k1 savedStateProvider = new k1(20, savedStateHandle);
        dg2 initialStateProvider = new dg2(12);
        vt0 defaultDispatcher = dy0.a;
        zo2 primaryDispatcher = ap2.a;
        vt0 workDispatcher = dy0.a;
        primaryDispatcher.getClass();
        workDispatcher.getClass();
        super(savedStateProvider, initialStateProvider, new CoroutineDispatchers(primaryDispatcher, workDispatcher));
        this.savedStateHandle = savedStateHandle;
        this.connectionObserver = connectionObserver;
        // Runs last because it reads connectionObserver, which must already be assigned.
        observeConnectionState();
    }

    @Override
    public final void onAction(Object action) {
        MainActivityEvent event = (MainActivityEvent) action;
        event.getClass();
        handleEvent(event);
    }

    /**
     * Each new connectionState value cancels the inner flow started for the previous value. -2
     * requests the default buffered capacity, and SUSPEND makes the producer wait when the buffer
     * is full.
     */
    public final void observeConnectionState() {
        ConnectionObserver observer = this.connectionObserver;
        a0 connectionFlow = observer.connectionState;

        ConnectionObserverImpl$doubleCheckSuccessConnectionFlow$$inlined$flatMapLatest$1 flowTransform =
                new ConnectionObserverImpl$doubleCheckSuccessConnectionFlow$$inlined$flatMapLatest$1(null, observer);

        int bufferSize = qi1.a;

        kh1 fallbackConnectionFlow = new ChannelFlowTransformLatest(flowTransform, connectionFlow, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        // A flow that is already an el4 is used as is. Any other flow is wrapped in qy0 exactly
        // once.
        if (!(fallbackConnectionFlow instanceof el4)) {
            dg2 handleException = u25.c_3;
            tm onUndelivered = u25.d;
            fallbackConnectionFlow = new qy0(fallbackConnectionFlow, handleException, onUndelivered);
        }

        MainActivityViewModel$observeConnectionState$1 statusCollector = new MainActivityViewModel$observeConnectionState$1(this, null);
        ki1 flow = new ki1(fallbackConnectionFlow, statusCollector, 1);
        // Collection runs in the scope from ga5.a(this). statusCollector is applied to each value
        // before the launched block.
        CoroutineLauncher.launchInJob(flow, ga5.a(this), new MainActivityViewModel$observeConnectionState$2(this, null));
    }

    /**
     * Only UpdateAvailableEvent is handled and every other event goes to yc2.f(). Order matters:
     * the type is checked as storable, the saved state is written, and then the UI state changes.
     */
    public final void handleEvent(MainActivityEvent event) {
        event.getClass();
        if (event.equals(UpdateAvailableEvent.INSTANCE)) {
            ScreenType type = ScreenType.UPDATE;
            SavedStateHandle handle = this.savedStateHandle;
            handle.getClass();

            SavedStateHandle.c.getClass();
            // Проверка, что значение допустимо для сохранения в SavedStateHandle
            if (type != null) {
                ArrayList classes = k24.a;
                // An empty list of allowed classes rejects every value. The event is then dropped,
                // and neither the saved state nor the UI state changes.
                if (classes != null && classes.isEmpty()) {
                    pw3.i("Can't put value with type ", ScreenType.class, " into saved state");
                    return;
                }

                boolean accepted = false;
                for (Iterator componentsIterator = classes.iterator(); componentsIterator.hasNext(); ) {
                    if (((Class) componentsIterator.next()).isInstance(type)) {
                        accepted = true;
                        break;
                    }
                }

                // The type must match one of the listed classes. Otherwise it is dropped the same
                // way.
                if (!accepted) {
                    pw3.i("Can't put value with type ", ScreenType.class, " into saved state");
                    return;
                }
            } else {
                ArrayList classes = k24.a;
            }

            // Any qy2 already registered under "screen" also gets the new value. The key must
            // match the one written below.
            Object sref = handle.a.get("screen");
            qy2 theRef;
            if (sref instanceof qy2) {
                theRef = (qy2) sref;
            } else {
                theRef = null;
            }

            if (theRef != null) {
                theRef.g(type);
            }

            handle.b.a(type, "screen");

            StateContainer stateHolder = this.stateContainer;
            stateHolder.getClass();
            a0 stateFlow = (a0) stateHolder.stateFlow;

            MainActivityState state;
            // Compare-and-set loop: it rereads the value and retries until no concurrent update
            // lands in between. The copy sets the screen to ScreenType.UPDATE.
            while (true) {
                Object value = stateFlow.getValue();
                state = (MainActivityState) value;
                state.getClass();
                if (stateFlow.j(value, MainActivityState.copy(state, false, ScreenType.UPDATE, 1))) {
                    break;
                }
            }

        } else {
            yc2.f();
        }
    }
}
