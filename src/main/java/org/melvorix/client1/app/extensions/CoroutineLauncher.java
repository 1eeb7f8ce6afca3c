package org.melvorix.client1.app.extensions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.flow.c;
import kotlinx.coroutines.flow.h;

import unnamed.WithContextHelper;
import unnamed.at0;
import unnamed.dy0;
import unnamed.hk4;
import unnamed.i8;
import unnamed.ib4;
import unnamed.ki1;
import unnamed.km0;
import unnamed.mu;
import unnamed.sb0;
import unnamed.u25;
import unnamed.vt0;
import unnamed.xk0;
import unnamed.yc2;

/**
 * Static helpers that start coroutine work on a scope. Each wraps the caller's block in its own
 * coroutine class before launching it.
 */
public abstract class CoroutineLauncher {
    public static final void launchInJob(ki1 flow, sb0 scope, Function2 block) {
        CoroutinesExtensionKt$launchInJob$2 wrapper = new CoroutinesExtensionKt$launchInJob$2(block, null);
        c.i(new h(flow, wrapper), scope);
    }

    /**
     * Flag bit 4 replaces the passed context with dy0.a, so null is allowed for context only when
     * that bit is set. The handler is added to the context through mu before launch.
     */
    public static hk4 launchJob(km0 scope, Function1 handler, CoroutineContext context, Function2 block, int flags) {
        if ((flags & 4) != 0) {
            context = dy0.a; // Установка контекста по умолчанию
        }
        // These getClass calls throw NullPointerException on null arguments before anything is
        // launched.
        scope.getClass(); // Проверка scope
        handler.getClass(); // Проверка handler
        context.getClass(); // Проверка контекста
        return WithContextHelper.y(scope, context.plus(new mu(handler)), null, new CoroutinesExtensionKt$launchJob$1(block, null, null), 2); // Запуск блока
    }

    /**
     * Runs the block periodically with a fixed period of one second. It passes flags 2, so bit 4
     * is clear and the given context is kept.
     */
    public static final hk4 launchJobPeriodically(xk0 scope, CoroutineContext context, i8 handler, Function2 block) {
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
                yc2.f(); // Исключение для неизвестных значений
                return null;
        }
        long delayMillis = u25.O(1L, durationValue); // Преобразование времени в Duration -> Long
        return launchJob(scope, handler, context, new CoroutinesExtensionKt$launchJobPeriodically$3(block, delayMillis, null), 2);
    }

    /**
     * Runs the block after a fixed delay of 300 milliseconds (300L with MILLISECONDS), in context
     * at0.c.
     */
    public static hk4 launchJobWithDelay(sb0 scope, ib4 handler, Function2 block) {
        vt0 defaultDispatcher = dy0.a;
        at0 defaultContext = at0.c; // Установка стандартного контекста
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        timeUnit.getClass(); // Проверка TimeUnit
        defaultContext.getClass();

        return launchJob(scope, handler, defaultContext, new CoroutinesExtensionKt$launchJobWithDelay$2(timeUnit, 300L, block, null), 2);
    }

    /**
     * Flag bit 2 allows up to Integer.MAX_VALUE attempts instead of 3. Flag bit 4 sets the delay
     * value to 3 instead of 5. The list of retry periods is always empty.
     */
    public static hk4 launchJobWithRetryWhenError(sb0 scope, String tag, Function2 block, Function1 handler, int flags) {
        int maxRetries = (flags & 2) != 0 ? Integer.MAX_VALUE : 3;
        long defaultDelay = (flags & 4) != 0 ? 3L : 5L;
        List retryPeriods = EmptyList.INSTANCE;
        vt0 defaultDispatcher = dy0.a;
        at0 context = at0.c;

        retryPeriods.getClass();
        context.getClass();

        // flags 2 leaves bit 4 clear, so launchJob keeps at0.c instead of the default context.
        return launchJob(scope, handler, context,
                new CoroutinesExtensionKt$launchJobWithRetryWhenError$2(
                        block, retryPeriods, maxRetries, null, tag, defaultDelay, null
                ), 2);
    }
}
