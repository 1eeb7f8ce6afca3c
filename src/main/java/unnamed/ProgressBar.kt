/*
 * Supplies the colours, text styles, animation and drawing that LinearProgressBarComponent uses.
 * ProgressDrawer paints a rounded track and then a gradient bar sized by the animated fraction,
 * and ProgressUpdateBlock re-enters the component with the progress it captured when Compose
 * recomposes it.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import org.melvorix.client1.app.compose.component.progress_bar.LinearProgressBarComponentKt

// What the progress bar (LinearProgressBarComponentKt) draws with.

object Alignments {
    /**
     * Points back at the object itself, for Java callers that expect a companion field.
     */
    @JvmField val companion = this
    @JvmField val center: Alignment = Alignment.Center
}

object AnimatableFactory {
    @JvmStatic
    fun create(initialValue: Float) = Animatable(initialValue)
}

/** The bar's track and label colours (packed). */
object Palette {
    /**
     * Color.value is a packed ULong; toLong keeps the same bits in a Java long, and ProgressDrawer
     * turns it back with toULong.
     */
    @JvmField val trackColor = androidx.compose.ui.graphics.Color(0xFF2C3A47).value.toLong()
    @JvmField val textColor = androidx.compose.ui.graphics.Color(0xFFFFFFFF).value.toLong()
}

class ProgressBarColors(@JvmField val progressStart: Long, @JvmField val progressEnd: Long)

class ProgressBarTheme(@JvmField val colors: ProgressBarColors) {
    companion object {
        private val default = ProgressBarTheme(
            ProgressBarColors(
                androidx.compose.ui.graphics.Color(0xFF2ECC71).value.toLong(),
                androidx.compose.ui.graphics.Color(0xFF3498DB).value.toLong(),
            )
        )

        /**
         * Always returns the same default theme instance.
         */
        @JvmStatic
        fun current() = default
    }
}

object TextStyles {
    @JvmField val instance = this

    /** The app's body text (PermissionContent). */
    @JvmStatic
    fun body() = TextStyleSpec(TextStyle(fontSize = 14.sp, lineHeight = 20.sp))

    @JvmStatic
    fun small() = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
}

/** Draws the bar: the track, then the part done (the animated fraction) in the gradient. */
class ProgressDrawer(
    private val trackColor: Long,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val gradient: LinearGradient,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        // A corner radius of half the height rounds the ends fully: a 20 px bar gets 10 px
        // corners.
        val radius = CornerRadius(size.height / 2, size.height / 2)
        drawRoundRect(androidx.compose.ui.graphics.Color(trackColor.toULong()), cornerRadius = radius)
        // The width uses the value clamped to 0..1, so 0.4 on a 200 px track fills 80 px and an
        // overshooting animation never draws past the track.
        drawRoundRect(gradient.brush, size = Size(size.width * animatable.value.coerceIn(0f, 1f), size.height), cornerRadius = radius)
    }
}

/** Recomposes the progress bar (1) with its progress. */
class ProgressUpdateBlock(private val progress: Int, private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Only id 1 is handled; any other id throws.
        when (id) {
            // The low bit is set on the captured changed flags before re-entering; the force
            // argument is not read.
            1 -> LinearProgressBarComponentKt.LinearProgressBarComponent(progress, composer, changed or 1)
            else -> error("ProgressUpdateBlock $id")
        }
    }
}
