package org.melvorix.client1.app.extensions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import unnamed.Failures;

/**
 * Static helpers that start coroutine work on a scope. Each wraps the caller's block in its own
 * coroutine class before launching it.
 */
public abstract class CoroutineLauncher {
    public static final void launchInJob(Flow flow, CoroutineScope scope, Function2 block) {
        CoroutinesExtensionKt.launchInJob(flow, scope, block);
    }

    /**
     * Flag bit 4 replaces the passed context with Dispatchers.Default, so null is allowed for context
     * only when that bit is set. The handler is added to the context through exceptionHandler before
     * launch.
     */
    public static Job launchJob(CoroutineScope scope, Function1 handler, CoroutineContext context, Function2 block, int flags) {
        if ((flags & 4) != 0) {
            context = Dispatchers.getDefault(); // Установка контекста по умолчанию
        }
        // These getClass calls throw NullPointerException on null arguments before anything is
        // launched.
        scope.getClass(); // Проверка scope
        handler.getClass(); // Проверка handler
        context.getClass(); // Проверка контекста
        return CoroutinesExtensionKt.launchJob(CoroutineScopeKt.plus(scope, context.plus(exceptionHandler(handler))), block, null); // Запуск блока
    }

    /**
     * Runs the block periodically with a fixed period of one second. It passes flags 2, so bit 4
     * is clear and the given context is kept.
     */
    public static final Job launchJobPeriodically(CoroutineScope scope, CoroutineContext context, Function1 handler, Function2 block) {
        DurationUnit durationValue;
        scope.getClass(); // Проверка scope
        TimeUnit timeUnit = TimeUnit.SECONDS;
        timeUnit.getClass();
        context.getClass();
        // timeUnit is always SECONDS here, so only that branch runs.
        switch (timeUnit) {
            case NANOSECONDS:
                durationValue = DurationUnit.NANOSECONDS;
                break;
            case MICROSECONDS:
                durationValue = DurationUnit.MICROSECONDS;
                break;
            case MILLISECONDS:
                durationValue = DurationUnit.MILLISECONDS;
                break;
            case SECONDS:
                durationValue = DurationUnit.SECONDS;
                break;
            case MINUTES:
                durationValue = DurationUnit.MINUTES;
                break;
            case HOURS:
                durationValue = DurationUnit.HOURS;
                break;
            case DAYS:
                durationValue = DurationUnit.DAYS;
                break;
            default:
                Failures.illegalState(timeUnit.name()); // Исключение для неизвестных значений
                return null;
        }
        long delayMillis = DurationKt.toDuration(1L, durationValue); // Преобразование времени в Duration -> Long
        return CoroutinesExtensionKt.launchJobPeriodicallyWithRetry(CoroutineScopeKt.plus(scope, context.plus(exceptionHandler(handler))), 0L, 1L, EmptyList.INSTANCE, 0, 0L, "", block);
    }

    /**
     * Runs the block after a fixed delay of 300 milliseconds (300L with MILLISECONDS), in context
     * Dispatchers.IO.
     */
    public static Job launchJobWithDelay(CoroutineScope scope, Function1 handler, Function2 block) {
        CoroutineDispatcher defaultContext = Dispatchers.getIO(); // Установка стандартного контекста
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        timeUnit.getClass(); // Проверка TimeUnit
        defaultContext.getClass();

        return CoroutinesExtensionKt.launchJobWithDelay(CoroutineScopeKt.plus(scope, defaultContext.plus(exceptionHandler(handler))), 300L, timeUnit, block);
    }

    /**
     * Flag bit 2 allows up to Integer.MAX_VALUE attempts instead of 3. Flag bit 4 sets the delay
     * value to 3 instead of 5. The list of retry periods is always empty.
     */
    public static Job launchJobWithRetryWhenError(CoroutineScope scope, String tag, Function2 block, Function1 handler, int flags) {
        int maxRetries = (flags & 2) != 0 ? Integer.MAX_VALUE : 3;
        long defaultDelay = (flags & 4) != 0 ? 3L : 5L;
        List retryPeriods = EmptyList.INSTANCE;
        CoroutineDispatcher context = Dispatchers.getIO();

        retryPeriods.getClass();
        context.getClass();

        // flags 2 leaves bit 4 clear, so launchJob keeps Dispatchers.IO instead of the default context.
        return CoroutinesExtensionKt.launchJobWithRetryWhenError(CoroutineScopeKt.plus(scope, context.plus(exceptionHandler(handler))),
                maxRetries, defaultDelay, retryPeriods, tag, null,
                block
        );
    }

    /** The handler as a CoroutineExceptionHandler: it gets each error that the launched work throws. */
    private static CoroutineContext exceptionHandler(Function1 handler) {
        return CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
            handler.invoke(error);
            return Unit.INSTANCE;
        });
    }
}
