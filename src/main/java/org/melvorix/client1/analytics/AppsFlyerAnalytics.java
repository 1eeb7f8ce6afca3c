package org.melvorix.client1.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import kotlin.LazyThreadSafetyMode;
import kotlin.b;
import kotlin.coroutines.d;

import kotlinx.coroutines.flow.a0;

import org.melvorix.client1.app.extensions.CoroutineLauncher;

import unnamed.AppsFlyerLoggerCompanion;
import unnamed.Config;
import unnamed.CoroutineContext2;
import unnamed.CoroutineScope;
import unnamed.DefaultContext;
import unnamed.Delay;
import unnamed.DispatcherProvider;
import unnamed.Dispatchers;
import unnamed.Job;
import unnamed.Lazy;
import unnamed.ScopeJob;
import unnamed.SessionFactory;
import unnamed.SessionState;
import unnamed.WithContextHelper;

public final class AppsFlyerAnalytics {
    public int attempts;
    public final Context context;
    public final SessionState sessionState;
    public final Lazy lazyHolder = b.a(LazyThreadSafetyMode.SYNCHRONIZED, new SessionFactory());
    public boolean started;
    public final CoroutineScope scope;
    public Job timeoutJob;
    public final Config config;

    static {
        new AppsFlyerLoggerCompanion(0);
    }

    public AppsFlyerAnalytics(Context context, Config config, SessionState sessionState) {
        this.context = context;
        this.config = config;
        this.sessionState = sessionState;
        ScopeJob job = DispatcherProvider.newJob();
        CoroutineContext2 mainContext = Dispatchers.main;
        this.scope = WithContextHelper.createScope(d.d(DefaultContext.INSTANCE, job));
    }

    public static final void stopTracking(AppsFlyerAnalytics appsFlyerLogger) {
        kotlinx.coroutines.d job = appsFlyerLogger.timeoutJob;
        if (job != null) job.a(null);
        a0 stateFlow = appsFlyerLogger.sessionState.source.holder.flow;
        Object value;
        // Retries until the flag is switched to true atomically
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.j(value, Boolean.TRUE));
    }

    public final void startTracking() {
        if (!this.started) return;
        AppsFlyerLib.getInstance().start(this.context);
        kotlinx.coroutines.d job = this.timeoutJob;
        if (job != null && job.b()) {
            kotlinx.coroutines.d activeJob = this.timeoutJob;
            if (activeJob != null) activeJob.a(null);
        }
        CoroutineContext2 mainContext = Dispatchers.main;
        DefaultContext dispatcher = DefaultContext.INSTANCE;
        Delay delay = new Delay(10);
        this.timeoutJob = CoroutineLauncher.launch(this.scope, dispatcher, delay, new AppsFlyerLogger$startConversionWaitTimeout$2(this, null));
    }
}
