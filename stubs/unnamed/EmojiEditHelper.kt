// Stand-in for emoji2's EmojiEditTextHelper: the emoji support of an EditText, held in its
// implementation.
package unnamed

import android.widget.EditText

class EmojiEditHelper(editText: EditText) {
    @JvmField
    val helperImpl: Any = EmojiEditHelperImpl(editText)
}
