// Stand-in for the obfuscated Compose graphics-layer modifier that ElevationOverlayKt calls with
// packed values (transform origin as two float halves, colours as packed longs, the compositing
// strategy as 0 auto, 1 offscreen, 2 modulate alpha); hands on to Modifier.graphicsLayer.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer

object GraphicsLayers {
    @JvmStatic
    fun layer(
        modifier: Modifier,
        alpha: Float,
        shadowElevation: Float,
        transformOrigin: Long,
        shape: Shape,
        clip: Boolean,
        ambientShadowColor: Long,
        spotShadowColor: Long,
        compositingStrategy: Int,
    ): Modifier =
        modifier.graphicsLayer(
            alpha = alpha,
            shadowElevation = shadowElevation,
            transformOrigin = TransformOrigin(
                Float.fromBits((transformOrigin ushr 32).toInt()),
                Float.fromBits(transformOrigin.toInt()),
            ),
            shape = shape,
            clip = clip,
            ambientShadowColor = Color(ambientShadowColor.toULong()),
            spotShadowColor = Color(spotShadowColor.toULong()),
            compositingStrategy = when (compositingStrategy) {
                1 -> CompositingStrategy.Offscreen
                2 -> CompositingStrategy.ModulateAlpha
                else -> CompositingStrategy.Auto
            },
        )
}
