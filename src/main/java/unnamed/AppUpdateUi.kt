/*
 * Fixed colours, a text style, sizes and aspect-ratio kinds for the update screen, plus two
 * composables it uses: a button that applies those colours, and an effect that runs a callback on
 * each resume. ObserveLifecycleEffect keeps a lifecycle observer on the current LifecycleOwner
 * while it stays in composition. ColorPalette holds colours as packed Long fields for Java, and
 * ScrollStateDefaults builds the starting palette.
 */
package unnamed

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

// What the update screen (AppUpdateScreens.kt) draws with.

object AppColors {
    val background = Color(0xFF101820)
    /**
     * Same RGB as background with alpha 0, so a gradient from here to gradientEnd fades from clear
     * into the background colour with no change of hue.
     */
    val gradientStart = Color(0x00101820)
    val gradientEnd = Color(0xFF101820)
    val textPrimary = Color(0xFFFFFFFF)
    val textError = Color(0xFFFF6B6B)
    val button = Color(0xFF3498DB)
    val buttonDisabled = Color(0xFF4A5560)
}

object AppTypography {
    val body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
}

/** The update screen's sizes. */
object AppUpdateDimensions {
    val bottomPanelMinHeight = 160.dp
    val horizontalPadding = 24.dp
    val verticalPadding = 24.dp
    val contentWidth = 280.dp
    val bottomSpacing = 16.dp
}

/** The screen's shape, long side over short side. */
sealed class ScreenAspectRatio(val value: Float) {
    class Square(value: Float) : ScreenAspectRatio(value)
    class Regular(value: Float) : ScreenAspectRatio(value)
    class Tall(value: Float) : ScreenAspectRatio(value)
    class ExtraTall(value: Float) : ScreenAspectRatio(value)
}

/** A filled button with its text; disabled, it is grey. */
@Composable
fun Button(modifier: Modifier, text: String, enabled: Boolean, onClick: () -> Unit) {
    // Qualified because this function itself is named Button. The test tag is the label text, so
    // tests find the button by what it shows.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier.testTag(text),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.button, disabledContainerColor = AppColors.buttonDisabled),
    ) {
        // The label keeps textPrimary when disabled; only the container colour changes.
        Text(text, color = AppColors.textPrimary, style = AppTypography.body)
    }
}

/** Calls onEvent each time the screen is resumed, while it is shown. */
@Composable
fun ObserveLifecycleEffect(onEvent: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is built once per owner, so it reads onEvent through this state to call the
    // newest lambda without registering again.
    val currentOnEvent by rememberUpdatedState(onEvent)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnEvent()
        }
        // An observer added to a lifecycle that is already resumed is brought up to the current
        // state, so onEvent also runs once on entry.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Runs when the owner changes or the effect leaves composition, so no observer outlives
        // it.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** The app's palette (ScrollStateHolder's theme value), as packed colours. */
class ColorPalette(@JvmField val surface: Long, @JvmField val divider: Long, @JvmField val primaryText: Long, @JvmField val secondaryText: Long)

class ScrollStateValue(@JvmField val palette: ColorPalette)

object ScrollStateDefaults {
    /**
     * Color.value packs a colour into a ULong, and toLong keeps the bits, so opaque colours become
     * negative Longs; Modifiers.background turns them back with toULong.
     */
    @JvmStatic
    fun initial() = ColorPalette(
        Color(0xFF1B2631).value.toLong(), Color(0xFF34495E).value.toLong(),
        AppColors.textPrimary.value.toLong(), Color(0xFFB0BEC5).value.toLong(),
    )
}
