/*
 * Turns the value to 360 over one second with ease-in-out, snaps it to 0 and repeats until the
 * calling coroutine is cancelled.
 */
package org.melvorix.client1.starter.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun animateDotRotation(rotationValue: Animatable<Float, AnimationVector1D>) {
    while (true) {
        rotationValue.animateTo(
            targetValue = 360f,
            animationSpec = tween(
                durationMillis = 1000,
                easing = FastOutSlowInEasing
            )
        )
        // Snapping resets the value without animating a backward turn.
        rotationValue.snapTo(0f)
    }
}
