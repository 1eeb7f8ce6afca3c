/*
 * Bundles many unrelated helpers into one class. Each constructor fixes kind and fills the two
 * untyped slots, primary and secondary, with that role's state, and each method casts the slots
 * back to the types it expects. The roles include fragment lifecycle dispatch to a parent manager,
 * emoji support for an EditText, tiling of seek-bar progress drawables, and an HTTP call adapter
 * that posts responses and failures through an executor. Others are layered dependency lookup, a
 * telemetry log throttle, a one-shot cancel handle and a per-key element limit. Of the methods,
 * only loadAttributes and toString read kind, so callers must call only the methods that match the
 * role chosen at construction; the others cast the slots without checking and throw
 * ClassCastException on a mismatch.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.AbsSeekBar
import android.widget.EditText
import java.util.concurrent.atomic.AtomicInteger as AtomicInt
import androidx.appcompat.R
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.core.internal.view.SupportMenu
import androidx.core.provider.FontsContractCompat
import androidx.core.util.Preconditions
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.tasks.TaskExecutors
import java.io.EOFException
import java.lang.reflect.Type
import java.net.ProtocolException
import java.net.SocketAddress
import java.nio.channels.spi.AbstractSelector
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import org.koin.core.error.InstanceCreationException
import org.koin.core.logger.Level
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import kotlinx.coroutines.CancellableContinuation
import okio.Sink
import okio.Source

// Merged helper; [kind] selects which of the combined behaviours an instance provides.
open class CompositeHelper : ResponseCallAdapter, ResponseCallback, CancelableHandle, ValueSerializer, KeyEquivalence,
    EmojiMatchCallback, SocketStreams, ChangeSetObserver, SocketConnector {
    /**
     * Role selector fixed at construction. loadAttributes treats 0 as the seek-bar path and every
     * other value as the EditText path, and toString formats only 27 specially.
     */
    @JvmField
    val kind: Int
    /**
     * First untyped slot, whose type depends on the role: for example the FragmentManager for kind
     * 21, the container for kind 9, or the span builder that handleEmoji creates lazily and
     * getResult returns.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second untyped slot, for example the listener list for kind 21, the last-sent time for kind
     * 1, the cancel flag for kind 29, or the first bitmap that tileDrawable meets.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Wraps the sink and source of the codec's connection in counting wrappers, which sink() and
     * source() later hand out. The exchange's codec must be a CallExchangeCodec, or the cast
     * throws.
     */
    constructor(exchange: CallExchange) {
        kind = 18
        val codec = exchange.codec as CallExchangeCodec
        primary = CountingExchangeSink(exchange, codec.connection().sink(), -1L, true)
        secondary = CountingExchangeSource(exchange, codec.connection().source(), -1L, true)
    }

    /**
     * Single-value form. secondary stays null, which adapt and writeValue treat as not set.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        primary = value
    }

    /**
     * Argument order is reversed: the second parameter goes to secondary and the third to primary.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        secondary = second
        primary = first
    }

    /**
     * The flag parameter is not stored. Only the two values are kept, in the order given.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * secondary starts at -1, which shouldSendLog reads as never sent, so the first call logs as
     * soon as the client exists.
     */
    constructor(context: Context) {
        kind = 1
        secondary = AtomicLong(-1L)
        val defaults = TelemetryOptions.DEFAULT
        val builder = TelemetryOptionsBuilder(0)
        builder.api = "ads_identifier:api"
        val options = TelemetryOptions(builder.api)
        primary = TelemetryClient(context, TelemetryClient.API, options, GoogleApi.Settings.DEFAULT_SETTINGS)
    }

    /**
     * primary collects name=value strings from addParam, and toString prints them after the
     * owner's simple class name.
     */
    constructor(owner: Any?) {
        kind = 27
        secondary = owner
        primary = ArrayList<Any?>()
    }

    constructor(name: String, target: NamedTarget, options: TargetOptions) {
        kind = 3
        secondary = name
        primary = target
    }

    /**
     * map later combines this source with each incoming RequestState through the transformer.
     */
    constructor(source: RequestSource, transformer: TransformerSpec) {
        kind = 15
        primary = source
        secondary = transformer
    }

    /**
     * The dispatch methods read this listener list. A CopyOnWriteArrayList lets those reads
     * iterate while other threads add or remove entries, without ConcurrentModificationException.
     */
    constructor(fragmentManager: FragmentManager) {
        kind = 21
        primary = fragmentManager
        secondary = CopyOnWriteArrayList<Any?>()
    }

    constructor(onEvent: Function1<*, *>, host: TextInputHost) {
        kind = 24
        primary = onEvent
        secondary = Any()
        CursorAnchorInfo.Builder()
        val matrixFlags = MatrixConstants.identityFlags
        Matrix()
    }

    /**
     * The state is held in a Compose mutable state, so reads through getUiState go through the
     * snapshot system and can be observed by composition.
     */
    constructor(layoutNode: LayoutNode, state: UiState) {
        kind = 22
        primary = layoutNode
        secondary = androidx.compose.runtime.mutableStateOf(state)
    }

    /**
     * The counter starts at 0, and cancel flips it to 1 exactly once.
     */
    constructor(onCancel: CancelCallback) {
        kind = 29
        primary = onCancel
        secondary = AtomicInt(0)
    }

    /**
     * The EditText and its EmojiEditHelper serve wrapKeyListener, the non-zero branch of
     * loadAttributes, onCreateInputConnection and setEmojiEnabled.
     */
    constructor(textView: EditText) {
        kind = 5
        primary = textView
        secondary = EmojiEditHelper(textView)
    }

    /**
     * resolveInstance reads the registry of this container.
     */
    constructor(container: DiContainer) {
        kind = 9
        primary = container
        secondary = ArrayList<Any?>()
    }

    /**
     * Kind 13 gets an AtomicInteger counter and every other kind an AtomicLong. The accumulators
     * go to secondary in both cases.
     */
    constructor(accumulators: Array<Accumulator>, kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                primary = AtomicInteger()
                secondary = accumulators
            }
            else -> {
                primary = AtomicLong()
                secondary = accumulators
            }
        }
    }

    /**
     * onScopesChanged and areEquivalent use the key selector. The counter is cleared and refilled
     * on each onScopesChanged call.
     */
    constructor(keySelector: KeySelector) {
        kind = 23
        primary = keySelector
        secondary = CounterMaps.newCounter()
    }

    /**
     * Kind 6 with both slots left null.
     */
    constructor() {
        kind = 6
    }

    constructor(selector: AbstractSelector) {
        kind = 26
        primary = selector
        secondary = selector
    }

    /**
     * View-animation form. Only primary is set, so a caller can tell the two kind-20 forms apart
     * by which slot is non-null.
     */
    constructor(animation: Animation) {
        kind = 20
        primary = animation
        secondary = null
    }

    /**
     * Animator form. The animator is played inside a new AnimatorSet held in secondary, while
     * primary stays null.
     */
    constructor(animator: Animator) {
        kind = 20
        primary = null
        val set = AnimatorSet()
        secondary = set
        set.play(animator)
    }

    /**
     * setCardPadding reads this CardView from secondary.
     */
    constructor(cardView: CardView) {
        kind = 8
        secondary = cardView
    }

    /**
     * The event first goes to the parent fragment's manager dispatcher, with recursive forced to
     * true, and only then does this manager's own list come into play. A top-level manager has no
     * parent, so that step is skipped.
     */
    fun dispatchFragmentStarted(fragment: Fragment, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentStarted(fragment, true)
        }
        // With no registered entries, the method ends right after the parent step.
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * Same order as dispatchFragmentStarted: the parent dispatcher first with recursive true, then
     * this manager's list.
     */
    fun dispatchFragmentResumed(fragment: Fragment, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentResumed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * The view is passed through unchanged to the parent dispatcher, again with recursive true.
     */
    fun dispatchFragmentViewCreated(fragment: Fragment, view: View, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentViewCreated(fragment, view, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * Same parent-first order as the other dispatch methods.
     */
    fun dispatchFragmentPaused(fragment: Fragment, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentPaused(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * NumberKeyListener instances come back unchanged. An existing EmojiKeyListenerWrapper is
     * returned as is, so repeated calls never nest wrappers. Null stays null, and any other
     * listener is wrapped once.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        if (keyListener !is NumberKeyListener) {
            if (keyListener is EmojiKeyListenerWrapper) {
                return keyListener
            }
            if (keyListener == null) {
                return null
            }
            if (keyListener is NumberKeyListener) {
                return keyListener
            }
            return EmojiKeyListenerWrapper(keyListener)
        }
        return keyListener
    }

    /**
     * Reading value here from inside a composition registers a dependency, so that composition is
     * redrawn when the state changes.
     */
    fun getUiState(): UiState {
        return (secondary as androidx.compose.runtime.State<*>).value as UiState
    }

    /**
     * Kind 0 treats primary as an AbsSeekBar and rebuilds its indeterminate and progress drawables
     * from drawableAttrs. Every other kind treats primary as an EditText and reads
     * emojiCompatEnabled, which defaults to true when the attribute is absent.
     */
    fun loadAttributes(attributeSet: AttributeSet?, defStyleAttr: Int) {
        val enabledByDefault = true
        when (kind) {
            0 -> {
                val seekBar = primary as AbsSeekBar
                val attrs = StyledAttrs.obtain(seekBar.getContext(), attributeSet, drawableAttrs, defStyleAttr)
                var drawable: Drawable? = attrs.getDrawableAt(0)
                if (drawable != null) {
                    // An animated indeterminate drawable is rebuilt frame by frame. Each frame is
                    // tiled and clipped, then added back with its own duration and the original
                    // one-shot flag.
                    if (drawable is AnimationDrawable) {
                        val numberOfFrames = drawable.getNumberOfFrames()
                        val animation = AnimationDrawable()
                        animation.setOneShot(drawable.isOneShot())
                        for (frameIndex in 0 until numberOfFrames) {
                            val frame = tileDrawable(drawable.getFrame(frameIndex), true)!!
                            // 10000 is the top of the Drawable level range 0 to 10000, so each
                            // clipped frame, and the animation below, shows in full.
                            frame.setLevel(10000)
                            animation.addFrame(frame, drawable.getDuration(frameIndex))
                        }
                        animation.setLevel(10000)
                        drawable = animation
                    }
                    seekBar.setIndeterminateDrawable(drawable)
                }
                val progress: Drawable? = attrs.getDrawableAt(1)
                if (progress != null) {
                    // The progress drawable is passed with clip false. tileDrawable still clips
                    // the layers whose id is progress or secondaryProgress.
                    seekBar.setProgressDrawable(tileDrawable(progress, false))
                }
                // Both drawables are read before recycle, because a recycled TypedArray must not
                // be read again.
                attrs.recycle()
                return
            }
            else -> {
                val array: TypedArray = (primary as EditText).getContext()
                    .obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, defStyleAttr, 0)
                val enabled: Boolean
                // recycle sits in finally, so the array is released even when reading throws.
                // setEmojiEnabled runs only after that release.
                try {
                    enabled = if (array.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                        array.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true)
                    } else {
                        enabledByDefault
                    }
                } finally {
                    array.recycle()
                }
                setEmojiEnabled(enabled)
                return
            }
        }
    }

    /**
     * Null input stays null. A connection that is already an EmojiInputConnectionWrapper passes
     * through, so it is never wrapped twice. Any other connection is wrapped around the helper's
     * EditText together with the editor info.
     */
    fun onCreateInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): EmojiInputConnectionWrapper? {
        val helper = secondary as EmojiEditHelper
        var connection = inputConnection
        if (connection != null) {
            // The helper's implementation must be an EmojiEditHelperImpl, or the cast throws.
            val impl = helper.helperImpl as EmojiEditHelperImpl
            if (connection !is EmojiInputConnectionWrapper) {
                connection = EmojiInputConnectionWrapper(impl.editText, connection, editorInfo)
            }
        }
        return connection as EmojiInputConnectionWrapper?
    }

    /**
     * The wrapped framework callback is told first. Then the delegate's action-mode UI is taken
     * down: any pending popup show is removed, the bar fades out, actionMode is cleared, insets
     * are requested again, and the delegate is notified.
     */
    fun onDestroyActionMode(mode: androidx.appcompat.view.ActionMode) {
        val wrapper = primary as ActionModeCallbackWrapper
        (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapper.wrap(mode))
        val delegate = secondary as CompatDelegateImpl
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Any fade still running is cancelled before the new one starts, so two animations
            // never drive the view's alpha at once.
            val running = delegate.fadeAnim
            if (running != null) {
                running.cancel()
            }
            val fadeOut = ViewCompatHelper.animate(delegate.actionModeView)
            fadeOut.alpha(0.0f)
            delegate.fadeAnim = fadeOut
            // The fade to alpha 0 is stored as fadeAnim, so a later call can cancel it. Its
            // listener receives this helper.
            fadeOut.setListener(ViewListenerTask(2, this))
        }
        delegate.actionMode = null
        val group: ViewGroup = delegate.subDecor
        val weakMap: WeakHashMap<*, *> = ViewCompatHelper.weakViewMap
        // requestApplyInsets asks the framework to send window insets to the sub-decor again now
        // that the mode is gone.
        ViewCompat.requestApplyInsets(group)
        delegate.onActionModeDestroyed()
    }

    /**
     * Requests fresh insets on the sub-decor, then hands the framework callback a wrapped mode and
     * a wrapped menu. Its return value is passed back unchanged.
     */
    fun onPrepareActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val group: ViewGroup = (secondary as CompatDelegateImpl).subDecor
        val weakMap: WeakHashMap<*, *> = ViewCompatHelper.weakViewMap
        ViewCompat.requestApplyInsets(group)
        val wrapper = primary as ActionModeCallbackWrapper
        val callback = wrapper.callback as ActionMode.Callback
        val wrappedMode = wrapper.wrap(mode)
        val menus = wrapper.menus
        // Menu wrappers are cached in wrapper.menus, keyed by the support menu, so repeated
        // prepares reuse one MenuWrapperICS per menu.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            // A new wrapper needs menu to be a SupportMenu, or the cast throws.
            wrappedMenu = MenuWrapperICS(wrapper.context as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    /**
     * A parse failure goes to handleError, and onResponse is then skipped. Errors that
     * ErrorUtils.throwIfFatal treats as fatal are rethrown rather than delivered. An exception
     * from the callback's onResponse is only printed and never turned into an onFailure call, so
     * one result never produces two callbacks.
     */
    fun deliverResult(invokedDelegate: RawResponse) {
        val call = secondary as HttpCallImpl
        val response = try {
            call.parseResponse(invokedDelegate)
        } catch (e: Throwable) {
            ErrorUtils.throwIfFatal(e)
            handleError(e)
            return
        }
        try {
            (primary as ResponseCallback).onResponse(call, response)
        } catch (e: Throwable) {
            ErrorUtils.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    /**
     * Result code 0 takes the typeface path and posts it to the callback. Any other code is posted
     * as a task carrying that code. Both paths run on the executor, not on the caller's thread.
     */
    fun handleResult(result: TypefaceResult) {
        val executor = secondary as Executor
        val callback = primary as FontsContractCompat.FontRequestCallback
        val resultCode = result.resultCode
        if (resultCode == 0) {
            val typeface: Typeface = result.typeface
            executor.execute(TypefaceCallbackTask(callback, typeface))
            return
        }
        executor.execute(IndexedTaskRunnable(resultCode, 0, callback))
    }

    /**
     * secondary is cleared before releaseInteractions runs, so a second call, even a re-entrant
     * one from the owner, finds null and does nothing.
     */
    fun clearDelegate() {
        if (secondary as InteractionHandle? != null) {
            secondary = null
            (primary as InteractionOwner).releaseInteractions(true)
        }
    }

    /**
     * Tries sources in a fixed order and returns the first non-null result. The order is injected
     * parameters, the registry under the scope's qualifier, the top parameter holder, the scope
     * source, the archetype, and finally the linked scopes. If none of them yields a value, the
     * result is null.
     */
    @Throws(InstanceCreationException::class)
    fun resolveInstance(scope: DiScope, context: ResolveContext, searchLinked: Boolean): Any? {
        val qualifier = scope.scopeQualifier
        val registry = (primary as DiContainer).registry
        val parameters = context.parameters
        val debugTag = context.debugTag
        val clazz = context.clazz
        val logger = context.logger
        val injected: Any?
        if (parameters != null && !parameters.values.isEmpty()) {
            val message = "|- ? " + debugTag + " look in injected parameters"
            logger.log(Level.DEBUG, message)
            injected = parameters.getOrNull(clazz)
        } else {
            injected = null
        }
        if (injected != null) {
            return injected
        }
        val isRoot = scope.isRoot
        // The registry is searched with the scope's own qualifier before any parameter stack,
        // source or linked scope.
        var found = registry.resolveDefinition(clazz, qualifier, context)
        if (found != null) {
            return found
        }
        val parameterStack = scope.parameterStack
        val stack = if (parameterStack != null) parameterStack.get() else null
        // Only the holder at the head of the stack is consulted, never the deeper entries.
        found = if (stack != null && !stack.isEmpty()) {
            val message = "|- ? " + debugTag + " look in stack parameters"
            logger.log(Level.DEBUG, message)
            val top = (if (stack.isEmpty()) null else stack.elements[stack.head]) as ParametersHolder?
            if (top != null) top.getOrNull(clazz) else null
        } else {
            null
        }
        if (found != null) {
            return found
        }
        // Root scopes skip the source step. For other scopes the source is returned only when it
        // is an instance of the requested class.
        found = if (!isRoot) {
            val source = scope.sourceValue
            if (source != null && clazz.isInstance(source)) {
                val message = "|- ? " + debugTag + " look at scope source"
                logger.log(Level.DEBUG, message)
                if (clazz.isInstance(scope.sourceValue)) scope.sourceValue else null
            } else {
                null
            }
        } else {
            null
        }
        if (found != null) {
            return found
        }
        // The archetype is tried only for non-root scopes qualified by a TypeQualifier. It
        // resolves against the same registry using the archetype as the qualifier.
        val fromArchetype: Any? = if (!isRoot && qualifier is TypeQualifier) {
            val message = "|- ? " + debugTag + " look at scope archetype"
            logger.log(Level.DEBUG, message)
            // The archetype is read from context.scope rather than from the scope parameter, which
            // is why the linked-scope search below builds a fresh context for non-root scopes.
            val archetype = context.scope.archetype
            if (archetype != null) registry.resolveDefinition(clazz, archetype, context) else null
        } else {
            null
        }
        if (fromArchetype != null) {
            return fromArchetype
        }
        // Linked scopes are searched only when searchLinked is true, and the recursive calls below
        // pass false. The transitive set is therefore built once here, and no linked scope fans
        // out again.
        if (searchLinked) {
            val linkedScopes = scope.linkedScopes
            var collection: Collection<*> = linkedScopes
            // Root scopes skip the linked search entirely and fall through to return null.
            if (!isRoot) {
                val message = "|- ? " + debugTag + " look in other scopes"
                logger.log(Level.DEBUG, message)
                // With more than one link, a depth-first walk gathers the whole transitive set:
                // removeLast makes the deque a stack, and the visited set drops repeats and
                // cycles. Example: links [A, B] where B links to C: B is popped and C is pushed,
                // then C, then A, giving the search order B, C, A. With a single link, only that
                // scope is searched and its own links are not followed.
                if (linkedScopes.size > 1) {
                    val visited = LinkedHashSet<Any?>()
                    val deque = ObjectDeque(ListWrapper(linkedScopes))
                    while (!deque.isEmpty()) {
                        val next = deque.removeLast() as DiScope
                        if (!visited.add(next)) {
                            continue
                        }
                        val iterator = next.linkedScopes.iterator()
                        while (iterator.hasNext()) {
                            val linked = iterator.next()
                            if (!visited.contains(linked)) {
                                deque.addLast(linked)
                            }
                        }
                    }
                    collection = visited
                }
                for (item in collection) {
                    val linked = item as DiScope
                    val scopeMessage = Strings.appendAndBuild(Strings.builderOf("|- ? ", debugTag, " look in scope '"), linked.id, '\'')
                    logger.log(Level.DEBUG, scopeMessage)
                    // A non-root linked scope gets a ResolveContext bound to itself, so its source
                    // and archetype steps read that scope. A root linked scope reuses the caller's
                    // context.
                    val result = resolveInstance(
                        linked,
                        if (!linked.isRoot) ResolveContext(logger, linked, clazz, parameters) else context,
                        false
                    )
                    if (result != null) {
                        return result
                    }
                }
            }
        } else {
            val iterator = (secondary as ArrayList<*>).iterator()
            if (iterator.hasNext()) {
                iterator.next()
                Failures.raise()
                return null
            }
        }
        return null
    }

    /**
     * Does nothing when the requested state already matches. Otherwise any pending init callback
     * is removed from EmojiCompat while holding its write lock, so the removal cannot run
     * alongside other users of that lock. Enabling then applies the current load state to the
     * EditText right away.
     */
    fun setEmojiEnabled(enabled: Boolean) {
        val watcher = ((secondary as EmojiEditHelper).helperImpl as EmojiEditHelperImpl).textWatcher
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val compat = EmojiCompatInstance.get()
                val callback = watcher.initCallback
                Preconditions.checkNotNull(callback, "initCallback cannot be null")
                val lock = compat.lock
                lock.writeLock().lock()
                try {
                    compat.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                EmojiWatcher.applyLoadState(watcher.editText, EmojiCompatInstance.get().getLoadState())
            }
        }
    }

    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // secondary must be the CardView given to the kind-8 constructor.
        val cardView = secondary as CardView
        cardView.shadowBounds.set(left, top, right, bottom)
        val shadow: Rect = cardView.contentPadding
        // The requested padding is stored in shadowBounds. The padding actually applied adds the
        // matching side of contentPadding, so left 8 with contentPadding.left 4 applies 12.
        CardView.setFramePadding(cardView, left + shadow.left, top + shadow.top, right + shadow.right, bottom + shadow.bottom)
    }

    /**
     * Rebuilds a progress drawable recursively so that bitmap parts repeat horizontally. Layer
     * drawables are rebuilt layer by layer, bitmap drawables become rounded shape drawables with a
     * bitmap shader, and every other drawable is returned unchanged.
     */
    fun tileDrawable(drawable: Drawable?, clip: Boolean): Drawable? {
        if (drawable is LayerDrawable) {
            val numberOfLayers = drawable.getNumberOfLayers()
            val tiledLayers = arrayOfNulls<Drawable>(numberOfLayers)
            var i = 0
            while (i < numberOfLayers) {
                val layerId = drawable.getId(i)
                // A child layer is clipped only when its id is progress or secondaryProgress. For
                // layer children, that id test decides clipping rather than the clip argument.
                tiledLayers[i] = tileDrawable(
                    drawable.getDrawable(i),
                    layerId == android.R.id.progress || layerId == android.R.id.secondaryProgress
                )
                i++
            }
            val layerDrawable = LayerDrawable(tiledLayers)
            var layer = 0
            // Every id, gravity, size and inset of each layer is copied, so the rebuilt layer
            // drawable lays out like the original.
            while (layer < numberOfLayers) {
                layerDrawable.setId(layer, drawable.getId(layer))
                layerDrawable.setLayerGravity(layer, drawable.getLayerGravity(layer))
                layerDrawable.setLayerWidth(layer, drawable.getLayerWidth(layer))
                layerDrawable.setLayerHeight(layer, drawable.getLayerHeight(layer))
                layerDrawable.setLayerInsetLeft(layer, drawable.getLayerInsetLeft(layer))
                layerDrawable.setLayerInsetRight(layer, drawable.getLayerInsetRight(layer))
                layerDrawable.setLayerInsetTop(layer, drawable.getLayerInsetTop(layer))
                layerDrawable.setLayerInsetBottom(layer, drawable.getLayerInsetBottom(layer))
                layerDrawable.setLayerInsetStart(layer, drawable.getLayerInsetStart(layer))
                layerDrawable.setLayerInsetEnd(layer, drawable.getLayerInsetEnd(layer))
                layer++
            }
            return layerDrawable
        }
        if (drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.getBitmap()
            // Only the first bitmap seen is kept in secondary, and later bitmaps do not replace
            // it.
            if (secondary as Bitmap? == null) {
                secondary = bitmap
            }
            // The eight radii are x and y for the four corners, so every corner is rounded by 5
            // pixels.
            val shapeDrawable = ShapeDrawable(RoundRectShape(floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f), null, null))
            // The shader repeats the bitmap along x and stretches its edge pixels along y. The
            // original paint's color filter is carried over.
            val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.getPaint().setShader(shader)
            shapeDrawable.getPaint().setColorFilter(drawable.getPaint().getColorFilter())
            if (clip) {
                // Gravity 3 is Gravity.LEFT and orientation 1 is ClipDrawable.HORIZONTAL, so
                // raising the level reveals the shape from its left edge.
                return ClipDrawable(shapeDrawable, 3, 1)
            }
            return shapeDrawable
        }
        return drawable
    }

    // Sends at most one telemetry log per 30 minutes.
    @Synchronized
    fun shouldSendLog(statusCode: Int, latency: Int, startTime: Long, endTime: Long) {
        // secondary is only read here. The send time is handed to LogSentListener, which is
        // registered on the main-thread executor.
        val lastSent = secondary as AtomicLong
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val get = lastSent.get()
        val length = get.toString().length
        // The builder's capacity is the digit count plus 14, the length of the "shouldSendLog "
        // prefix.
        Log.i("AdvertisingIdClient", StringBuilder(length + 14).append("shouldSendLog ").append(get).toString())
        // 1800000 ms is 30 minutes of elapsedRealtime, a clock that keeps counting through sleep
        // and ignores wall-clock changes. Example: last 1000000 and now 2900000 give a difference
        // of 1900000, so a log is sent; now 2700000 gives 1700000, so nothing is sent.
        if (lastSent.get() == -1L || elapsedRealtime - lastSent.get() > 1800000L) {
            val client = primary as TelemetryClient?
            if (client != null) {
                val task = client.log(
                    TelemetryData(
                        0,
                        Arrays.asList(MethodInvocation(35401, statusCode, 0, startTime, endTime, null, null, 0, latency))
                    )
                )
                val listener = LogSentListener(this, elapsedRealtime)
                val executor = TaskExecutors.MAIN_THREAD
                val entry = SuccessListenerEntry(executor, listener)
                task.listenerQueue.add(entry)
                task.flushIfComplete()
                return
            }
        }
    }

    /**
     * Returns the builder that handleEmoji created, or null when no emoji produced a span.
     */
    override fun getResult(): Any? {
        return primary as EmojiSpannableBuilder?
    }

    /**
     * Returns the counting source created by the exchange constructor.
     */
    override fun source(): Source {
        return secondary as CountingExchangeSource
    }

    /**
     * The failure is posted to the callback on the call's callback executor rather than on the
     * calling thread. CallbackRunnable tells a failure (1) from a response (0) by its last
     * argument.
     */
    override fun onFailure(call: HttpCall, e: Throwable) {
        val executor = (secondary as ExecutorBoundCall).callbackExecutor
        val callback = primary as ResponseCallback
        executor.execute(CallbackRunnable(this, callback, e, 1))
    }

    override fun cancel() {
        // The flag is set to 1 here, so the callback runs only on the first call.
        if ((secondary as AtomicInt).getAndSet(1) != 1) {
            (primary as CancelCallback).invoke()
        }
    }

    override fun close() {
    }

    // Counts how often each key changed; entries whose key reached 7 are dropped from the set.
    override fun onScopesChanged(changes: TrackedSet) {
        val counts = secondary as ObjectIntCounter
        // The counts are cleared on every call, so the limit applies within a single pass. For
        // each key, the first 7 elements in set order stay and every later one is removed.
        // Example: nine elements sharing one key keep the first seven and drop the eighth and
        // ninth.
        counts.clear()
        val backing = changes.backingSet
        val elements = backing.elements
        val links = backing.links
        var next: Int
        var index = backing.head
        // The head index and the link words form a chain through the backing arrays, and
        // Int.MAX_VALUE ends it.
        while (index != Int.MAX_VALUE) {
            // The next index comes from bit 31 upward of the link word and is read before the
            // element may be removed, so removal does not cut the walk.
            next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (primary as KeySelector).keyOf(element)
            val slot = counts.indexOf(key)
            var count: Int
            // A key that has not been seen yet counts as 0.
            if (slot >= 0) {
                count = counts.values[slot]
            } else {
                count = 0
            }
            if (count == 7) {
                changes.remove(element)
            } else {
                count++
                counts.putCount(count, key)
            }
            index = next
        }
    }

    /**
     * The adapter writes first. A non-null lenient value from secondary is then set on the writer,
     * and null leaves the writer's setting unchanged.
     */
    override fun writeValue(writer: ValueWriter, value: Any?) {
        (primary as ValueAdapter).write(writer, value)
        val lenient = secondary as Boolean?
        if (lenient != null) {
            writer.lenient = lenient
        }
    }

    override fun responseType(): Type {
        return primary as Type
    }

    /**
     * With no executor, the call is returned as is. Otherwise it is wrapped, so onResponse and
     * onFailure post their callbacks to that executor.
     */
    override fun adapt(call: HttpCallImpl): Any {
        val executor = secondary as Executor?
        if (executor == null) {
            return call
        }
        return ExecutorBoundCall(executor, call)
    }

    /**
     * Returns true without adding a span when bit value 4 of rasterizer.flags is set. The first
     * emoji creates the builder, reusing csq directly when it is already Spannable, and later
     * emojis add spans to that same builder.
     */
    override fun handleEmoji(csq: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean {
        if ((rasterizer.flags and 4) > 0) {
            return true
        }
        if (primary as EmojiSpannableBuilder? == null) {
            primary = EmojiSpannableBuilder(if (csq is Spannable) csq else SpannableString(csq))
        }
        val span = EmojiGlyphSpan(rasterizer)
        (primary as EmojiSpannableBuilder).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Same posting path as onFailure, with 0 marking a response.
     */
    override fun onResponse(call: HttpCall, response: CallResponse) {
        val executor = (secondary as ExecutorBoundCall).callbackExecutor
        val callback = primary as ResponseCallback
        executor.execute(CallbackRunnable(this, callback, response, 0))
    }

    /**
     * Two values are equivalent when the selector maps them to equal keys, compared with equals.
     * Null inputs are passed to keyOf as well.
     */
    override fun areEquivalent(first: Any?, second: Any?): Boolean {
        val selector = primary as KeySelector
        return selector.keyOf(first) == selector.keyOf(second)
    }

    /**
     * Cancelling the continuation runs a DisposeTask on the returned future.
     */
    override fun connect(scope: CancellableContinuation<*>): ConnectionFuture {
        val future = SocketConnects.connect(primary as SelectorRef, secondary as SocketAddress)
        scope.invokeOnCancellation(DisposeTask(1, future))
        return future
    }

    override fun map(input: Any?): Any? {
        val state = input as RequestState
        return (secondary as RequestTransformer).combine(primary as RequestSource, state)
    }

    /**
     * The capacity fits "name=text" exactly. Example: addParam(3, "size") stores "size=3", and a
     * null value is stored as "null".
     */
    fun addParam(value: Any?, name: String) {
        val nameLength = name.length
        val text = value.toString()
        val textLength = text.length
        val entry = StringBuilder(nameLength + 1 + textLength).append(name).append("=").append(text).toString()
        (primary as ArrayList<Any?>).add(entry)
    }

    /**
     * Exceptions thrown by onFailure itself are printed rather than rethrown, unless ErrorUtils
     * treats them as fatal.
     */
    fun handleError(e: Throwable) {
        try {
            (primary as ResponseCallback).onFailure(secondary as HttpCallImpl, e)
        } catch (callbackError: Throwable) {
            ErrorUtils.throwIfFatal(callbackError)
            callbackError.printStackTrace()
        }
    }

    /**
     * Parent-first order, as in the other dispatch methods.
     */
    fun dispatchFragmentStopped(fragment: Fragment, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentStopped(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * Reads the host activity first, then forwards to the parent dispatcher with recursive true.
     */
    fun dispatchFragmentPreAttached(fragment: Fragment, recursive: Boolean) {
        val manager = primary as FragmentManager
        val hostActivity: FragmentActivity = manager.host.activity
        val parent: Fragment? = manager.parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentPreAttached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * Parent-first order, as in the other dispatch methods.
     */
    fun dispatchFragmentViewDestroyed(fragment: Fragment, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentViewDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    @Throws(EOFException::class, ProtocolException::class)
    override fun readValue(reader: ValueReader): Any? {
        // Reading is delegated to the adapter in primary, and its EOFException or
        // ProtocolException propagates to the caller.
        return (primary as ValueAdapter).read(reader)
    }

    /**
     * Parent-first order, as in the other dispatch methods.
     */
    fun dispatchFragmentDestroyed(fragment: Fragment, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    override fun sink(): Sink {
        // Returns the counting sink created by the exchange constructor.
        return primary as CountingExchangeSink
    }

    override fun toString(): String {
        // Kind 27 prints the owner's simple class name and then the addParam entries in insertion
        // order, separated by ", ". For example, owner Foo with x=1 and y=2 gives Foo{x=1, y=2}.
        // Every other kind uses the default toString.
        when (kind) {
            27 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.getSimpleName())
                builder.append('{')
                val entries = primary as ArrayList<*>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries.get(i) as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Parent-first order, as in the other dispatch methods.
     */
    fun dispatchFragmentDetached(fragment: Fragment, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentDetached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * Parent-first order, as in the other dispatch methods.
     */
    fun dispatchFragmentPreCreated(fragment: Fragment, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentPreCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * Like dispatchFragmentPreAttached, this reads the host activity first, then forwards to the
     * parent dispatcher.
     */
    fun dispatchFragmentAttached(fragment: Fragment, recursive: Boolean) {
        val manager = primary as FragmentManager
        val hostActivity: FragmentActivity = manager.host.activity
        val parent: Fragment? = manager.parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentAttached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * Parent-first order, as in the other dispatch methods.
     */
    fun dispatchFragmentActivityCreated(fragment: Fragment, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentActivityCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * Parent-first order, as in the other dispatch methods.
     */
    fun dispatchFragmentSaveState(fragment: Fragment, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentSaveState(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    /**
     * The saved state is passed to the parent dispatcher unchanged, with recursive true.
     */
    fun dispatchFragmentCreated(fragment: Fragment, savedInstanceState: Bundle?, recursive: Boolean) {
        val parent: Fragment? = (primary as FragmentManager).parent
        if (parent != null) {
            parent.parentManager.lifecycleDispatcher.dispatchFragmentCreated(fragment, savedInstanceState, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Failures.raise()
        }
    }

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by others without taking a lock.
         */
        @JvmField
        @Volatile
        var instance: CompositeHelper? = null

        /**
         * Read by loadAttributes: index 0 is the indeterminate drawable and index 1 the progress
         * drawable, matching getDrawableAt(0) and getDrawableAt(1).
         */
        @JvmField
        val drawableAttrs: IntArray = intArrayOf(android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable)

        @JvmField
        val LOCK: Any = Any()
    }
}
