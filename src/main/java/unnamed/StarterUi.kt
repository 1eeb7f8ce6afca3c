package unnamed

import org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper.SideEffectStreamWrapper
import org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper.SideEffectWrapper
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.melvorix.client1.app.data.errors.ExternalSpaceIsFullException
import org.melvorix.client1.app_update.presentation.DownloadViewModel
import org.melvorix.client1.starter.presentation.StarterScreenKt
import org.melvorix.client1.starter.presentation.animateDotRotation

// What the starter screen (StarterScreenKt) shows and the lambdas it hands on.

/** The starter screen's state: the message, the logo and one StepIndicator per load step. */
open class StarterUiState(@JvmField val message: String, @JvmField val imageRes: Int, @JvmField val steps: List<*>)

/** DispatchFunction case 7's mapping of the loading state. */
class LoadingUiState(text: String, logo: Int, items: List<*>) : StarterUiState(text, logo, items)

/** One dot of the loader: its step, its icon and whether it is the current (rotating) one. */
class StepIndicator(@JvmField val index: Int, @JvmField val icon: Int, @JvmField val current: Boolean)

/** The size of the starter's logo box and loader box, in dp. */
class StarterSizes(@JvmField val height: Float, @JvmField val width: Float) {
    companion object {
        private val default = StarterSizes(200.0F, 200.0F)

        @JvmStatic
        fun current(composer: Composer) = default
    }
}

/** The app's colours, as packed Compose colours. */
class AppThemeColors(@JvmField val background: Long)

class AppTheme(@JvmField val colors: AppThemeColors) {
    companion object {
        private val default = AppTheme(AppThemeColors(Color(0xFF101820).value.toLong()))

        @JvmStatic
        fun current() = default
    }
}

/** The effects the starter screen launches. */
object StarterScreenEffects {
    /**
     * Turns the current dot for as long as the loader is shown; an infinite animation, so it runs
     * under the InfiniteAnimationPolicy when the context has one.
     */
    @JvmStatic
    fun dotRotation(progress: Animatable<Float, AnimationVector1D>): suspend CoroutineScope.() -> Unit = {
        val policy = coroutineContext[InfiniteAnimationPolicy]
        if (policy != null) policy.onInfiniteOperation { animateDotRotation(progress) } else animateDotRotation(progress)
    }

    /** Hands each side effect of the host to the latest handler. */
    @JvmStatic
    fun collectSideEffects(host: SideEffectHost, handler: State<(Any?) -> Unit>): suspend CoroutineScope.() -> Unit = {
        ((host as SideEffectHostImpl).state.value as SideEffectWrapper<*>).sideEffects().collect { handler.value(it) }
    }
}

@Composable
private fun StepDot(indicator: StepIndicator, progress: Animatable<Float, AnimationVector1D>) {
    val rotation = if (indicator.current) progress.value else 0f
    Image(painterResource(indicator.icon), null, Modifier.size(Dimensions.LoaderHeight.dp).rotate(rotation).testTag("step"))
}

/**
 * Lambdas handed on, selected by id: 4 reports a failed download of DownloadService; 17 calls onSideEffect when the loading has
 * finished; 18 is the loader row's content, one dot per StepIndicator, keyed by DispatchFunction 4.
 */
class IndexedCallback(private val id: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (id) {
            4 -> if (input !is CancellationException) {
                // A failed download (DownloadService): a full storage is told apart.
                (first as DownloadViewModel).postEvent(DownloadError(second as String, input is ExternalSpaceIsFullException))
            }
            17 -> if (input == LoadingFinished) (first as () -> Unit)()
            18 -> {
                val list = first as List<*>
                val progress = second as Animatable<Float, AnimationVector1D>
                (input as LazyListScope).items(list.size, key = { DispatchFunction(4)(list[it])!! }) {
                    StepDot(list[it] as StepIndicator, progress)
                }
            }
            else -> error("IndexedCallback $id")
        }
    }
}

/** Recomposes a starter composable with its argument: 14 StarterScreen, 15 DotStepLoader. */
class StarterRecomposer(private val changed: Int, private val id: Int, private val argument: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (id) {
            14 -> StarterScreenKt.StarterScreen(argument as State<*>, composer, changed or 1)
            15 -> StarterScreenKt.DotStepLoader(argument as List<*>, composer, changed or 1)
            else -> error("StarterRecomposer $id")
        }
    }
}

/** Recomposes StarterScreenKt.CollectSideEffect (9) with its view model and onSideEffect. */
class SideEffectRecomposer(private val first: Any?, private val second: Any?, private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (id) {
            9 -> StarterScreenKt.CollectSideEffect(first as SideEffectViewModel<*, *, *>, second as () -> Unit, composer, changed or 1)
            else -> error("SideEffectRecomposer $id")
        }
    }
}
