// Stand-in for emoji2's EmojiEditTextHelper implementation: the EditText and its emoji watcher.
package unnamed

import android.widget.EditText

class EmojiEditHelperImpl(@JvmField val editText: EditText) {
    @JvmField
    val textWatcher = EmojiWatcher(editText)
}
