package org.melvorix.client1.app.compose.component.progress_bar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/** The progress bar's effect: animates the bar to the new fraction. */
internal object ProgressEffects {
    @JvmStatic
    fun animateTo(animatable: Animatable<Float, AnimationVector1D>, fraction: Float): suspend CoroutineScope.() -> Unit =
        { animatable.animateTo(fraction, tween()) }
}
