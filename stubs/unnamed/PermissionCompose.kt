// Stand-ins for the Compose values and modifiers as PermissionContent names them (modifiers with
// dp values as plain floats, text styles and alignments, the app's palette local): each holds or
// builds the real Compose value.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object SizeModifiers {
    @JvmField val fillMaxWidth = Modifier.fillMaxWidth()

    @JvmStatic
    fun padding(start: Modifier.Companion, size: Float) = Modifier.padding(size.dp)

    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int) = modifier.widthIn(min.dp, max.dp)

    @JvmStatic
    fun height(start: Modifier.Companion, height: Float) = Modifier.height(height.dp)
}

object LayoutModifiers {
    @JvmStatic
    fun padding(start: Modifier.Companion, left: Float, top: Float, right: Float, bottom: Float) =
        Modifier.padding(left.dp, top.dp, right.dp, bottom.dp)

    @JvmStatic
    fun paddingDefault(start: Modifier.Companion, left: Float, top: Float, right: Float, bottom: Float, defaults: Int) =
        padding(start, left, top, right, bottom)

    @JvmStatic
    fun scroll(weight: LayoutWeight, state: ScrollState) = ComposeLayouts.weightedScroll(weight.weight, weight.fill, state)
}

object RoundedShapes {
    @JvmField val mode = 0
}

/** The node steps Compose applies (the deferred-apply step is not one of Compose 1.7's). */
object UiNodes {
    @JvmField val companion = this
    @JvmField val setTag: (Any?) -> Unit = {}
}

class LayoutWeight(val weight: Float, val fill: Boolean)

/** Lambdas giving a remembered value, selected by id: 21 a scroll state at the top. */
class DefaultValueFactory(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        21 -> ScrollState(0)
        else -> error("DefaultValueFactory $id")
    }
}

/** A text style: size, family and line height (packed text units), and its colour. */
class TextStyleSpec(val style: TextStyle) {
    constructor(fontSize: Long, family: FontFamily, lineHeight: Long, defaults: Int) :
        this(TextStyle(fontSize = textUnit(fontSize), fontFamily = family, lineHeight = textUnit(lineHeight)))

    companion object {
        @JvmStatic
        fun copy(
            spec: TextStyleSpec, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
            background: Long, textAlign: Any?, decoration: Any?, defaults: Int,
        ) = TextStyleSpec(spec.style.copy(color = Color(color.toULong())))
    }
}

object Themes {
    @JvmField val instance = this
}

object ColorLocals {
    /** The app's palette, as the theme gives it. */
    @JvmField val current: CompositionLocal<ColorPalette> = staticCompositionLocalOf { ScrollStateHolder.getState().palette }
}

class TextAlignSpecCompanion

class TextAlignSpec(val value: Int) {
    val align get() = if (value == start) TextAlign.Start else TextAlign.Center

    companion object {
        @JvmField val companion = TextAlignSpecCompanion()
        @JvmField val start = 5
    }
}

class AutoSizeSpec

object AutoSizes {
    @JvmField val instance = AutoSizeSpec()
}

/** Text sized between min and max in steps (the text keeps its style's size here). */
class StepAutoSize(val min: Long, val max: Long, val step: Long)

class CompositionMarker

object CompositionMarkers {
    @JvmField val defaultMarker = CompositionMarker()
}

/** The composables the façades above hand on to. */
object PermissionComposables {
    @Composable
    @JvmStatic
    fun text(text: String, modifier: Modifier, style: TextStyle, align: TextAlignSpec) {
        Text(text, modifier, textAlign = align.align, style = style)
    }

    @Composable
    @JvmStatic
    fun divider(modifier: Modifier, thickness: Float, color: Long) {
        HorizontalDivider(modifier, if (thickness > 0f) thickness.dp else 1.dp, Color(color.toULong()))
    }

    @Composable
    @JvmStatic
    fun textButton(text: String, onClick: () -> Unit) {
        TextButton(onClick) { Text(text) }
    }
}
