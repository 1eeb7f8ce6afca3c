/*
 * Runs one of 27 unrelated actions, cases 0 through 26, chosen by kind, on target; each case casts
 * target to the type it expects, so a mismatch fails with ClassCastException. The actions cover
 * Android view work (motion replay, list auto-scroll, drawer peeking, scrollbar fading, fragments,
 * toolbar, view pager, soft keyboard), Netty executor loops and thread buffer caches, a named-job
 * scheduler loop, and Google Play services connection callbacks. Both fields are final and set
 * once by a constructor. One instance can be posted many times: case 3 reposts itself and case 2
 * removes its own pending posts.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.ViewDragCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.FastScrollerState;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;

import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.FastThreadLocal;
import io.netty.util.internal.InternalThreadLocalMap;
import io.netty.util.internal.logging.InternalLogger;

import okhttp3.internal.concurrent.TaskLoggerKt;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Runnable whose action is selected by {@code kind}. */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the case in run and in toString; 16 is a no-op whose target is the toString text.
     */
    public final int kind;
    /**
     * Object the chosen case casts and acts on; kind decides its required type, for example an
     * EditText for 23.
     */
    public final Object target;

    /**
     * Sets kind to 27; manager is only checked for null and is not kept, and request becomes the
     * target.
     */
    public TaskRunnable(ClientConnectionManager manager, ConnectionRequest request) {
        kind = 27;
        Objects.requireNonNull(manager);
        target = request;
    }

    /**
     * General form; nothing checks that target fits kind until run casts it.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets kind to 26, the case that reports a sign-in-required failure to handler's listener; a
     * null handler fails here rather than later in run.
     */
    public TaskRunnable(ConnectionFailureHandler handler) {
        kind = 26;
        Objects.requireNonNull(handler);
        target = handler;
    }

    private void reset() {}

    /**
     * Most cases do their work and break; cases 2, 9, 12, 17 and 19 can also return from inside
     * the switch.
     */
    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0:
                    ChannelTasks.handle(((ChannelUnsafe) target).channel.pipeline.head);
                    break;
                case 1: {
                    UpdateScheduler scheduler = (UpdateScheduler) target;
                    // The flag is cleared before the listener is called, so it already reads false
                    // while onUpdate runs.
                    scheduler.updatePending = false;
                    ((UpdateListener) scheduler.listener).onUpdate();
                    break;
                }
                case 2: {
                    ViewGroup androidComposeView = (ViewGroup) target;
                    // Drops any other queued post of this same runnable on the view before
                    // replaying.
                    androidComposeView.removeCallbacks(this);
                    // The last motion event and the relayout time are read through HiddenMembers;
                    // with no previous event nothing is replayed.
                    MotionEvent motionEvent = (MotionEvent) HiddenMembers.get(androidComposeView, "previousMotionEvent");
                    if (motionEvent != null) {
                        // A mouse stops replaying on ACTION_HOVER_EXIT or ACTION_UP; other tools
                        // stop only on ACTION_UP.
                        boolean isMouse = motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
                        int actionMasked = motionEvent.getActionMasked();
                        if (isMouse) {
                            if (actionMasked == MotionEvent.ACTION_HOVER_EXIT || actionMasked == MotionEvent.ACTION_UP) {
                                return;
                            }
                        } else if (actionMasked == MotionEvent.ACTION_UP) {
                            return;
                        }
                        // Hover move and hover enter are replayed as ACTION_HOVER_MOVE; every
                        // other action is replayed as ACTION_MOVE.
                        HiddenMembers.call(androidComposeView, "sendSimulatedEvent", motionEvent, (actionMasked == MotionEvent.ACTION_HOVER_MOVE || actionMasked == MotionEvent.ACTION_HOVER_ENTER) ? MotionEvent.ACTION_HOVER_MOVE : MotionEvent.ACTION_MOVE, HiddenMembers.get(androidComposeView, "relayoutTime"), false);
                        return;
                    }
                    return;
                }
                case 3: {
                    // One auto-scroll step. While animating stays true it reposts itself for the
                    // next animation frame, and each frame scrolls by an amount scaled from the
                    // ramp value.
                    ListScrollAssistant assistant = (ListScrollAssistant) target;
                    PopupListView listView = assistant.target;
                    ScrollRamp scroller = assistant.scroller;
                    if (assistant.animating) {
                        // A reset restarts the ramp at the current time, with stopTime -1 meaning
                        // no stop is pending and stopValue 0.5. deltaTime is set too, so the first
                        // delta below has a base time.
                        if (assistant.needsReset) {
                            assistant.needsReset = false;
                            // getClass() here only makes a null scroller fail with
                            // NullPointerException before its fields are written.
                            scroller.getClass();
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            scroller.startTime = now;
                            scroller.stopTime = -1L;
                            scroller.deltaTime = now;
                            scroller.stopValue = 0.5f;
                        }
                        // Stops once a stop time is set and its ramp-down has fully passed, or as
                        // soon as shouldAnimate returns false; nothing is reposted then, so the
                        // chain of steps ends.
                        if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration
                                || !assistant.shouldAnimate()) {
                            assistant.animating = false;
                        } else {
                            // One ACTION_CANCEL is sent to the list on the first step after
                            // needsCancel is set, and the event is recycled right after use.
                            if (assistant.needsCancel) {
                                assistant.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                                listView.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            // A deltaTime of 0 means the ramp was never started; that case goes to
                            // Failures.illegalState instead of scrolling.
                            if (scroller.deltaTime != 0L) {
                                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                                float value = scroller.valueAt(currentTime);
                                // elapsed is measured from the previous step, and deltaTime moves
                                // forward right away, so each span of time counts only once.
                                long elapsed = currentTime - scroller.deltaTime;
                                scroller.deltaTime = currentTime;
                                // The factor 4v - 4v² is 1 at v 0.5 and 0 at v 0 or 1. Example: v
                                // 0.25 gives 1 - 0.25 = 0.75; with 16 ms elapsed and velocity 2
                                // the delta is (int) 24.0 = 24. The cast truncates toward zero, so
                                // a product below 1 scrolls nothing.
                                int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocity);
                                assistant.listTarget.scrollListBy(delta);
                                WeakHashMap animatorMap = ViewCompatHelper.weakViewMap;
                                // Reposting this same runnable is what drives the next step.
                                listView.postOnAnimation(this);
                            } else {
                                Failures.illegalState("Cannot compute scroll delta before calling start()");
                            }
                        }
                    }
                    break;
                }
                case 4:
                    ChannelTasks.notifyTarget(((HandlerPipeline) target).head);
                    break;
                case 5: {
                    DialogHost dialogHost = (DialogHost) target;
                    // Passes the host's own dialog to its dismiss listener.
                    dialogHost.dismissListener.onDismiss(dialogHost.dialog);
                    break;
                }
                case 6: {
                    // Applies the state's current value back to it through PendingState.apply.
                    PendingState pendingState = (PendingState) ((PendingStateOwner) target).pendingState;
                    Object obj = pendingState.value;
                    PendingState.apply(pendingState, obj);
                    break;
                }
                case 7: {
                    ViewDragCallback dragCallback = (ViewDragCallback) target;
                    DrawerLayout drawerLayout = dragCallback.drawerLayout;
                    // Places the drawer so that width pixels of it show. Example: a 300-wide left
                    // drawer with width 40 gets left = -260; a right drawer in a 1080-wide layout
                    // gets 1040.
                    int width = dragCallback.dragHelper.getEdgeSize();
                    int gravity = dragCallback.gravity;
                    // Any gravity other than Gravity.LEFT, not only RIGHT, takes the right-edge
                    // branch.
                    boolean leftEdge = gravity == Gravity.LEFT;
                    View drawer;
                    int left;
                    if (leftEdge) {
                        drawer = (View) HiddenMembers.call(drawerLayout, "findDrawerWithGravity", Gravity.LEFT);
                        left = (drawer != null ? -drawer.getWidth() : 0) + width;
                    } else {
                        drawer = (View) HiddenMembers.call(drawerLayout, "findDrawerWithGravity", Gravity.RIGHT);
                        left = drawerLayout.getWidth() - width;
                    }
                    // Moves the drawer only if it is less revealed than that target and unlocked,
                    // so a drawer already further out is not pulled back.
                    if (drawer != null && (leftEdge && drawer.getLeft() < left || !leftEdge && drawer.getLeft() > left)
                            && drawerLayout.getDrawerLockMode(drawer) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                        dragCallback.dragHelper.smoothSlideViewTo(drawer, left, drawer.getTop());
                        // Marks the drawer as peeking and invalidates the layout so it redraws
                        // during the slide.
                        HiddenMembers.set(layoutParams, "isPeeking", true);
                        drawerLayout.invalidate();
                        // Peeking one side closes the drawer on the opposite side, if one exists.
                        View otherDrawer = (View) HiddenMembers.call(drawerLayout, "findDrawerWithGravity", gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                        if (otherDrawer != null) {
                            drawerLayout.closeDrawer(otherDrawer);
                        }
                        // mChildrenCanceledTouch limits the cancel broadcast to once. A single ACTION_CANCEL
                        // event is reused for every child and recycled after the loop.
                        if (!(Boolean) HiddenMembers.get(drawerLayout, "mChildrenCanceledTouch")) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                                drawerLayout.getChildAt(childIndex).dispatchTouchEvent(cancelEvent);
                            }
                            cancelEvent.recycle();
                            HiddenMembers.set(drawerLayout, "mChildrenCanceledTouch", true);
                        }
                    }
                    break;
                }
                case 8: {
                    PopupListView listView = (PopupListView) target;
                    // pendingRefresh is cleared before drawableStateChanged recomputes the
                    // drawable state.
                    listView.pendingRefresh = null;
                    listView.drawableStateChanged();
                    break;
                }
                case 9: {
                    FastScrollerState scrollbar = (FastScrollerState) target;
                    ValueAnimator valueAnimator = scrollbar.showHideAnimator;
                    // Only states 1 and 2 lead to a fade. State 1 first cancels the running
                    // animator, state 2 starts from the animator as it is, and any other state
                    // returns with nothing changed. The fade goes from the current animated value
                    // to 0 over 500 ms and sets state 3; for example, a bar halfway through
                    // showing at 0.4 animates from 0.4 to 0.
                    int animationState = scrollbar.animationState;
                    if (animationState != 1) {
                        if (animationState != 2) {
                            return;
                        }
                    } else {
                        valueAnimator.cancel();
                    }
                    scrollbar.animationState = 3;
                    // getAnimatedValue is cast to Float, so the animator must already hold float
                    // values.
                    valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                    valueAnimator.setDuration(500L);
                    valueAnimator.start();
                    break;
                }
                case 10: {
                    Fragment fragment = (Fragment) target;
                    // ensureAnimationInfo is called only when mAnimationInfo already exists, and
                    // its result is only null-checked by getClass(); a fragment without it is left
                    // alone.
                    if (HiddenMembers.get(fragment, "mAnimationInfo") != null) {
                        HiddenMembers.call(fragment, "ensureAnimationInfo").getClass();
                        break;
                    }
                    break;
                }
                case 11:
                    // execPendingActions is called with true through HiddenMembers, and its result
                    // is ignored.
                    HiddenMembers.call((FragmentManager) target, "execPendingActions", true);
                    break;
                case 12: {
                    // Worker loop of the global executor. It takes ready tasks from taskQueue,
                    // moves due scheduled tasks into that queue, runs each task, and exits only
                    // when both queues look drained. Example: with one scheduled task due in 5 ms
                    // and nothing queued, it waits up to 5 ms on taskQueue, then moves the now-due
                    // task across and runs it.
                    GlobalTaskExecutor executor = (GlobalTaskExecutor) target;
                    AtomicBoolean started = executor.started;
                    LinkedBlockingQueue taskQueue = executor.taskQueue;
                    while (true) {
                        DelayedTaskQueue scheduledTasks = executor.scheduledTasks;
                        DelayedTask nextScheduled = scheduledTasks != null ? (DelayedTask) scheduledTasks.peek() : null;
                        Runnable task;
                        if (nextScheduled != null) {
                            boolean interrupted = false;
                            task = null;
                            long delayNanos = nextScheduled.delayNanos();
                            // A delay of 0 or less skips the wait, so due tasks are moved below at
                            // once.
                            if (delayNanos > 0L) {
                                try {
                                    task = (Runnable) taskQueue.poll(delayNanos, TimeUnit.NANOSECONDS);
                                } catch (InterruptedException e) {
                                    // An interrupt during the wait skips straight to the exit
                                    // check below instead of retrying.
                                    interrupted = true;
                                }
                            }
                            if (!interrupted) {
                                if (task == null) {
                                    // Move every scheduled task that is due into the task queue.
                                    long now = TaskClock.nanoTime();
                                    for (DelayedTask dueTask = executor.pollScheduled(now); dueTask != null; dueTask = executor.pollScheduled(now)) {
                                        taskQueue.add(dueTask);
                                    }
                                    task = (Runnable) taskQueue.poll();
                                }
                                // No task arrived and none was due, so the loop starts over from
                                // the next scheduled task.
                                if (task == null) {
                                    continue;
                                }
                            }
                        } else {
                            try {
                                // With no scheduled tasks the loop blocks until a task arrives; an
                                // interrupt yields null and leads to the exit check.
                                task = (Runnable) taskQueue.take();
                            } catch (InterruptedException e) {
                                task = null;
                            }
                        }
                        if (task != null) {
                            try {
                                task.run();
                            } catch (Throwable th) {
                                // A failing task is only logged, so one bad task does not end the
                                // loop.
                                GlobalTaskExecutor.logger.warn("Unexpected exception from the global event executor: ", th);
                            }
                            // After any task except quietPeriodTask the loop goes on at once;
                            // running quietPeriodTask, or getting no task, leads to the exit
                            // check.
                            if (task != executor.quietPeriodTask) {
                                continue;
                            }
                        }
                        DelayedTaskQueue remainingScheduled = executor.scheduledTasks;
                        // Exits only when the task queue is empty and there is either no scheduled
                        // queue or one holding a single entry. started is cleared first and then
                        // checked again: if a task slipped in and this thread sets started back to
                        // true, it keeps looping. If another thread already set started, or the
                        // queue is still empty, this thread returns.
                        if (taskQueue.isEmpty() && (remainingScheduled == null || remainingScheduled.size == 1)) {
                            started.compareAndSet(true, false);
                            if (taskQueue.isEmpty() || !started.compareAndSet(false, true)) {
                                return;
                            }
                        }
                    }
                }
                case 13:
                    ((ViewGroup) target).setNestedScrollingEnabled(true);
                    break;
                case 14:
                    ((Refreshable) target).refresh();
                    break;
                case 15: {
                    // Frees the four cache arrays of the current thread's buffer cache without
                    // creating a thread-local map. getIfSet gives null for a thread that has no
                    // map, and an UNSET or null slot means there is no cache, so nothing is freed.
                    IndexedThreadLocal cacheLocal = ((CacheOwner) target).cacheLocal;
                    // getClass() only makes a null cacheLocal fail with NullPointerException.
                    cacheLocal.getClass();
                    InternalThreadLocalMap slots = InternalThreadLocalMap.getIfSet();
                    Object value = slots != null ? slots.indexedVariable(cacheLocal.index) : InternalThreadLocalMap.UNSET;
                    if (value == InternalThreadLocalMap.UNSET) {
                        value = null;
                    }
                    ThreadBufferCache cache = (ThreadBufferCache) value;
                    if (cache != null) {
                        ThreadBufferCache.free(cache.smallSubPageDirectCaches);
                        ThreadBufferCache.free(cache.normalDirectCaches);
                        ThreadBufferCache.free(cache.smallSubPageHeapCaches);
                        ThreadBufferCache.free(cache.normalHeapCaches);
                        break;
                    }
                    break;
                }
                case 16:
                    // Does nothing when run; kind 16 only carries a String for toString.
                    break;
                case 17: {
                    // Runs the executor's loop on this thread, recording the thread and start time
                    // first, and then always shuts the executor down. All three exits share one
                    // sequence. It raises state to at least 3, calls confirmShutdown until it
                    // returns true, raises state to at least 4 and confirms once more. Then, in
                    // finally blocks, it runs cleanup, removes all FastThreadLocal values, sets
                    // state 5, counts down threadLock, drains and counts leftover tasks, and
                    // completes terminationFuture.
                    SingleThreadExecutorBase executor = (SingleThreadExecutorBase) target;
                    executor.thread = Thread.currentThread();
                    executor.lastExecutionTime = TaskClock.nanoTime();
                    try {
                        executor.runLoop();
                    } catch (Throwable runFailure) {
                        // A loop failure is logged and the shutdown still runs, but
                        // terminationFuture is failed with that exception instead of succeeding.
                        try {
                            SingleThreadExecutorBase.logger.warn("Unexpected exception from an event executor: ", runFailure);
                        } catch (Throwable logFailure) {
                            // If logging itself throws, the same shutdown runs with the loop
                            // failure set on terminationFuture, and then the logging error is
                            // rethrown out of run.
                            int state;
                            do {
                                state = executor.state;
                            } while (state < 3 && !SingleThreadExecutorBase.STATE_UPDATER.compareAndSet(executor, state, 3));
                            try {
                                while (!executor.confirmShutdown()) {}
                                int shutdownState;
                                do {
                                    shutdownState = executor.state;
                                } while (shutdownState < 4 && !SingleThreadExecutorBase.STATE_UPDATER.compareAndSet(executor, shutdownState, 4));
                                executor.confirmShutdown();
                            } finally {
                                try {
                                    executor.cleanup();
                                } finally {
                                    FastThreadLocal.removeAll();
                                    SingleThreadExecutorBase.STATE_UPDATER.set(executor, 5);
                                    executor.threadLock.countDown();
                                    // drainTasks returns how many tasks were still queued; only a
                                    // positive count is logged, at warn level.
                                    int pendingTasks = executor.drainTasks();
                                    if (pendingTasks > 0) {
                                        InternalLogger logger = SingleThreadExecutorBase.logger;
                                        if (logger.isWarnEnabled()) {
                                            logger.warn("An event executor terminated with non-empty task queue (" + pendingTasks
                                                    + ")");
                                        }
                                    }
                                    executor.terminationFuture.setFailure(runFailure);
                                }
                            }
                            throw logFailure;
                        }
                        int state;
                        do {
                            state = executor.state;
                        } while (state < 3 && !SingleThreadExecutorBase.STATE_UPDATER.compareAndSet(executor, state, 3));
                        try {
                            while (!executor.confirmShutdown()) {}
                            int shutdownState;
                            do {
                                shutdownState = executor.state;
                            } while (shutdownState < 4 && !SingleThreadExecutorBase.STATE_UPDATER.compareAndSet(executor, shutdownState, 4));
                            executor.confirmShutdown();
                            return;
                        } finally {
                            try {
                                executor.cleanup();
                            } finally {
                                FastThreadLocal.removeAll();
                                SingleThreadExecutorBase.STATE_UPDATER.set(executor, 5);
                                executor.threadLock.countDown();
                                int pendingTasks = executor.drainTasks();
                                if (pendingTasks > 0) {
                                    InternalLogger logger = SingleThreadExecutorBase.logger;
                                    if (logger.isWarnEnabled()) {
                                        logger.warn("An event executor terminated with non-empty task queue (" + pendingTasks + ")");
                                    }
                                }
                                executor.terminationFuture.setFailure(runFailure);
                            }
                        }
                    }
                    // The compare-and-set retry only raises state to 3; a state already at 3 or
                    // above is kept.
                    int state;
                    do {
                        state = executor.state;
                    } while (state < 3 && !SingleThreadExecutorBase.STATE_UPDATER.compareAndSet(executor, state, 3));
                    // A gracefulShutdownStartTime of 0 after the loop returns normally gets an
                    // error log, and shutdown still goes on.
                    if (executor.gracefulShutdownStartTime == 0L) {
                        InternalLogger logger = SingleThreadExecutorBase.logger;
                        if (logger.isErrorEnabled()) {
                            logger.error("Buggy " + EventExecutor.class.getSimpleName() + " implementation; "
                                    + SingleThreadExecutorBase.class.getSimpleName()
                                    + ".confirmShutdown() must be called before run() implementation terminates.");
                        }
                    }
                    try {
                        // This loop calls confirmShutdown again and again, with no pause, until it
                        // returns true.
                        while (!executor.confirmShutdown()) {}
                        int shutdownState;
                        do {
                            shutdownState = executor.state;
                        } while (shutdownState < 4 && !SingleThreadExecutorBase.STATE_UPDATER.compareAndSet(executor, shutdownState, 4));
                        executor.confirmShutdown();
                    } finally {
                        try {
                            executor.cleanup();
                        } finally {
                            FastThreadLocal.removeAll();
                            SingleThreadExecutorBase.STATE_UPDATER.set(executor, 5);
                            executor.threadLock.countDown();
                            int pendingTasks = executor.drainTasks();
                            if (pendingTasks > 0) {
                                InternalLogger logger = SingleThreadExecutorBase.logger;
                                if (logger.isWarnEnabled()) {
                                    logger.warn("An event executor terminated with non-empty task queue (" + pendingTasks + ")");
                                }
                            }
                            // Only this normal path completes terminationFuture with success,
                            // using a null result.
                            executor.terminationFuture.setSuccess(null);
                        }
                    }
                    return;
                }
                case 18:
                    HiddenMembers.call((StaggeredGridLayoutManager) target, "checkForGaps");
                    break;
                case 19: {
                    // Job loop. Under the scheduler's lock it counts the call and waits for a job,
                    // then runs jobs one after another on this thread, renaming the thread to each
                    // job's name. After each successful run, afterRun gets the returned delay and
                    // true, and the next job is fetched under the same lock. When no job is left,
                    // the original thread name is restored and run returns.
                    TaskScheduler scheduler = (TaskScheduler) target;
                    ScheduledJob job;
                    synchronized (scheduler) {
                        scheduler.runCallCount++;
                        job = scheduler.awaitTaskToRun();
                    }
                    if (job != null) {
                        Thread currentThread = Thread.currentThread();
                        String originalName = currentThread.getName();
                        while (true) {
                            ScheduledJob currentJob = job;
                            Throwable failure;
                            runFailed: {
                                Logger logger;
                                JobQueue queue;
                                boolean loggable;
                                // startNanos is -1 when FINE logging is off; it is read only when
                                // loggable is true.
                                long startNanos;
                                try {
                                    currentThread.setName(currentJob.name);
                                    logger = ((TaskScheduler) target).logger;
                                    queue = currentJob.queue;
                                    // getClass() only makes a null queue fail fast.
                                    queue.getClass();
                                    loggable = logger.isLoggable(Level.FINE);
                                    if (loggable) {
                                        SchedulerBackend backend = queue.runner.backend;
                                        startNanos = System.nanoTime();
                                        JobLogging.log(logger, currentJob, queue, "starting");
                                    } else {
                                        startNanos = -1L;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break runFailed;
                                }
                                long delayNanos;
                                try {
                                    // runOnce returns the delay that afterRun gets for this job.
                                    delayNanos = currentJob.runOnce();
                                } catch (Throwable e) {
                                    // If logging the failed run itself throws, that logging error
                                    // replaces the job's exception as failure.
                                    if (loggable) {
                                        try {
                                            SchedulerBackend backend = queue.runner.backend;
                                            JobLogging.log(logger, currentJob, queue,
                                                    "failed a run in " + TaskLoggerKt.formatDuration(System.nanoTime() - startNanos));
                                        } catch (Throwable logError) {
                                            failure = logError;
                                            break runFailed;
                                        }
                                    }
                                    failure = e;
                                    break runFailed;
                                }
                                if (loggable) {
                                    try {
                                        SchedulerBackend backend = queue.runner.backend;
                                        JobLogging.log(logger, currentJob, queue,
                                                "finished run in " + TaskLoggerKt.formatDuration(System.nanoTime() - startNanos));
                                    } catch (Throwable e) {
                                        failure = e;
                                        break runFailed;
                                    }
                                }
                                try {
                                    TaskScheduler lockedScheduler = (TaskScheduler) target;
                                    synchronized (lockedScheduler) {
                                        TaskScheduler.afterRun(lockedScheduler, currentJob, delayNanos, true);
                                        job = lockedScheduler.awaitTaskToRun();
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break runFailed;
                                }
                                if (job == null) {
                                    currentThread.setName(originalName);
                                    return;
                                }
                                continue;
                            }
                            // Every failure path reports the job to afterRun under the lock, with
                            // delay -1 and false, before the error is handled.
                            try {
                                TaskScheduler lockedScheduler = (TaskScheduler) target;
                                synchronized (lockedScheduler) {
                                    TaskScheduler.afterRun(lockedScheduler, currentJob, -1L, false);
                                }
                                // An InterruptedException is not rethrown: the thread's interrupt
                                // flag is set again and run returns. Any other failure is
                                // rethrown, and the catch below restores the thread name first.
                                if (!(failure instanceof InterruptedException)) {
                                    throw failure;
                                }
                                Thread.currentThread().interrupt();
                            } catch (Throwable e) {
                                currentThread.setName(originalName);
                                throw e;
                            }
                            currentThread.setName(originalName);
                            return;
                        }
                    }
                    break;
                }
                case 20: {
                    // Shows the toolbar's overflow menu only when both mMenuView and its
                    // mPresenter exist; otherwise nothing happens.
                    ActionMenuView actionMenuView = (ActionMenuView) HiddenMembers.get((Toolbar) target, "mMenuView");
                    if (actionMenuView != null) {
                        Object menuPresenter = HiddenMembers.get(actionMenuView, "mPresenter");
                        if (menuPresenter != null) {
                            HiddenMembers.call(menuPresenter, "showOverflowMenu");
                            break;
                        }
                    }
                    break;
                }
                case 21:
                    ((ScrollStateOwner) target).updateScrollState(0);
                    break;
                case 22: {
                    ViewPager viewPager = (ViewPager) target;
                    // The pager is set idle before populate runs.
                    HiddenMembers.call(viewPager, "setScrollState", ViewPager.SCROLL_STATE_IDLE);
                    HiddenMembers.call(viewPager, "populate");
                    break;
                }
                case 23: {
                    // Requests the soft keyboard with SHOW_IMPLICIT, the flag for a request the
                    // user did not make directly; "input_method" is the input method service name.
                    View view = (EditText) target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    break;
                }
                case 24:
                    ((ClientConnection) target).process();
                    break;
                case 25: {
                    // Disconnects the Play services client behind these callbacks with a message
                    // built from its class name; a client class named a.B gives "a.B disconnecting
                    // because it was signed out."
                    ClientConnection connection = (ClientConnection) ((ConnectionCallbacks) target).connection;
                    String name = connection.client.getClass().getName();
                    Api.Client client = connection.client;
                    String message = name.concat(" disconnecting because it was signed out.");
                    ((BaseGmsClient) client).disconnect(message);
                    break;
                }
                case 26: {
                    // A new result is built on every run.
                    ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null, null);
                    ((ConnectionFailureHandler) target).listener.onConnectionFailed(result);
                    break;
                }
                default:
                    // Any kind below 0 or above 26 has no case, and throw null raises a
                    // NullPointerException.
                    throw null;
            }
        } catch (Throwable undeclared) {
            // Every throwable, including the checked ones that case 19 rethrows, leaves run
            // unchanged through sneakyThrow, even though Runnable.run declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String toString() {
        // Only kind 16 uses target as its text, so that target must be a String or this cast
        // throws ClassCastException; other kinds use Object.toString.
        switch (this.kind) {
            case 16:
                return (String) this.target;
            default:
                return super.toString();
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
