// Stand-in for the obfuscated Compose clip modifier the copies call; hands on to Modifier.clip.
package unnamed

import androidx.compose.ui.draw.clip

object ClipModifiers {
    @JvmStatic
    fun clip(modifier: UiModifier, shape: OutlineShape): UiModifier = UiModifier(modifier.modifier.clip(shape))
}
