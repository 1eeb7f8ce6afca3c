// Stand-in for the obfuscated Compose background modifier the copies call with a packed colour;
// hands on to Modifier.background.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color

object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: UiModifier, color: Long, shape: OutlineShape): UiModifier =
        UiModifier(modifier.modifier.background(Color(color.toULong()), shape))
}
