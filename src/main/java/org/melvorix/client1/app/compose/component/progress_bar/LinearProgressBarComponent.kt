/*
 * Draws a 10dp-high horizontal bar split into a filled part and a remaining part, and animates the
 * split toward targetProgress. An Animatable starting at 0 is driven by a LaunchedEffect whenever
 * the target changes. Two weights taken from its current value size the two sides of a Row, with a
 * 2dp gap between them.
 */
@file:JvmName("LinearProgressBarComponentBarKt")

package org.melvorix.client1.app.compose.component.progress_bar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

@Composable
fun LinearProgressBarComponent(
    modifier: Modifier = Modifier,
    targetProgress: Float,
    backgroundBrush: Brush,
    progressBrush: Brush
) {
    // Remembered so the animated value survives recomposition; on first appearance the bar
    // animates up from 0.
    val animateProgress = remember { Animatable(0F) }

    // A new target restarts this effect, and the animation continues from the current value
    // instead of jumping.
    LaunchedEffect(targetProgress) {
        animateProgress.animateTo(targetProgress, tween())
    }

    // Both weights are floored at 0.01 because Row weights must be positive: progress 0 gives 0.01
    // and 1, progress 0.3 gives 0.3 and 0.7, and 1.2 gives 1.2 and 0.01.
    val weightLeft by remember(animateProgress.value) { derivedStateOf { animateProgress.value.coerceAtLeast(0.01F) } }
    val weightRight by remember(animateProgress.value) { derivedStateOf { (1 - animateProgress.value).coerceAtLeast(0.01F) } }

    Box(
        modifier = modifier
    ) {
        Row(
            Modifier
                .height(height = 10.dp)
                .fillMaxWidth()
        ) {
            VerticalDivider(
                modifier = Modifier
                    .weight(weight = weightLeft)
                    .clip(shape = RoundedCornerShape(2.dp))
                    .background(brush = progressBrush)
            )
            Spacer(modifier = Modifier.width(width = 2.dp))
            VerticalDivider(
                modifier = Modifier
                    .weight(weight = weightRight)
                    .clip(shape = RoundedCornerShape(2.dp))
                    .background(brush = backgroundBrush)
            )
        }
    }
}
