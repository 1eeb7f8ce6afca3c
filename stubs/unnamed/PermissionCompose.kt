// Stand-ins for the Compose values and modifiers as PermissionContent names them (modifiers,
// shapes, arrangements, alignments, text styles, the scroll state and its saver): each holds or
// builds the real Compose value.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.melvorix.client1.R

class UiModifierCompanion

class FillModifier(@JvmField val modifier: Modifier)

object SizeModifiers {
    @JvmField val fillWidth = FillModifier(Modifier.fillMaxWidth())

    @JvmStatic
    fun sized(start: UiModifierCompanion, size: Float) = UiModifier(Modifier.padding(size.dp))

    @JvmStatic
    fun bounded(modifier: UiModifier, min: Float, max: Float, defaults: Int) = UiModifier(modifier.modifier.widthIn(min.dp, max.dp))

    @JvmStatic
    fun fixedExtent(start: UiModifierCompanion, height: Float) = UiModifier(Modifier.height(height.dp))
}

object LayoutModifiers {
    @JvmStatic
    fun padding(start: UiModifierCompanion, left: Float, top: Float, right: Float, bottom: Float) =
        UiModifier(Modifier.padding(left.dp, top.dp, right.dp, bottom.dp))

    @JvmStatic
    fun paddingDefault(start: UiModifierCompanion, left: Float, top: Float, right: Float, bottom: Float, defaults: Int) =
        padding(start, left, top, right, bottom)

    @JvmStatic
    fun scroll(weight: LayoutWeight, position: ScrollPosition) = UiModifier(ComposeLayouts.weightedScroll(weight.weight, weight.fill, position.state))
}

/** A corner size (Dimensions' paddings). */
interface CornerSpec : CornerSize

class RoundedShape(topStart: CornerSpec, topEnd: CornerSpec, bottomEnd: CornerSpec, bottomStart: CornerSpec) {
    val shape = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
}

object RoundedShapes {
    @JvmField val mode = 0
}

object Backgrounds {
    @JvmStatic
    fun background(modifier: UiModifier, color: Long, shape: RoundedShape) =
        UiModifier(modifier.modifier.background(Color(color.toULong()), shape.shape))
}

class ArrangementSpec(val arrangement: Arrangement.Vertical)

object Arrangements {
    @JvmField val instance = this
    @JvmField val spaced = ArrangementSpec(Arrangement.SpaceBetween)
    @JvmField val start = ArrangementSpec(Arrangement.Top)
}

class VerticalAlign(val alignment: Alignment.Horizontal)

object AlignmentValues {
    @JvmField val centerVertically = VerticalAlign(Alignment.CenterHorizontally)
}

class RowMeasurePolicy(val policy: MeasurePolicy)

class LocalMap(val map: CompositionLocalMap)

/** The node steps Compose applies (the deferred-apply step is not one of Compose 1.7's). */
object UiNodes {
    @JvmField val companion = this
    @JvmField val setTag: (Any?) -> Unit = {}
}

object RowScopes {
    @JvmField val instance = this
}

class LayoutWeight(val weight: Float, val fill: Boolean)

class StateSaver(val saver: Saver<ScrollPosition, Int>)

class ScrollPosition(val state: ScrollState) {
    companion object {
        @JvmField val companion = this

        @JvmField val saver = StateSaver(Saver({ it.state.value }, { ScrollPosition(ScrollState(it)) }))
    }
}

/** Lambdas giving a remembered value, selected by id: 21 a scroll position at the top. */
class DefaultValueFactory(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        21 -> ScrollPosition(ScrollState(0))
        else -> error("DefaultValueFactory $id")
    }
}

object StringIds {
    @JvmField val caution = R.string.caution
    @JvmField val permission_message_read_files = R.string.permission_message_read_files
    @JvmField val open_settings = R.string.open_settings
}

class FontFamilySpec(val family: FontFamily)

object Fonts {
    @JvmField val defaultFamily = FontFamilySpec(FontFamily.Default)
}

/** A text style: size, family and line height (packed text units), and its colour. */
class TextStyleSpec(val style: TextStyle) {
    constructor(fontSize: Long, family: FontFamilySpec, lineHeight: Long, defaults: Int) :
        this(TextStyle(fontSize = textUnit(fontSize), fontFamily = family.family, lineHeight = textUnit(lineHeight)))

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

class LocalValueKey(val local: androidx.compose.runtime.CompositionLocal<ColorPalette>)

object ColorLocals {
    /** The app's palette, as the theme gives it. */
    @JvmField val current = LocalValueKey(staticCompositionLocalOf { ScrollStateHolder.getState().palette })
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
