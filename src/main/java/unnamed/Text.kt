@file:JvmName("Texts")

package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Text for the Java screens: colours as packed longs, sizes as packed TextUnits.

/** A packed TextUnit (unit type in bits 32-39, the value in the low 32 bits) as a TextUnit. */
fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xff00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

fun style(fontSize: Long, fontFamily: FontFamily, lineHeight: Long) =
    TextStyle(fontSize = textUnit(fontSize), fontFamily = fontFamily, lineHeight = textUnit(lineHeight))

@Composable
fun text(text: String, modifier: Modifier, color: Long, style: TextStyle) {
    Text(text, modifier, color = Color(color.toULong()), style = style)
}
