// Stand-in for emoji2's EmojiTextWatcher: whether emoji processing is on for an EditText, the init
// callback it waits on, and applying a finished load to the text.
package unnamed

import android.widget.EditText

class EmojiWatcher(@JvmField val editText: EditText) {
    @JvmField
    var enabled = true

    @JvmField
    var initCallback: Any? = null

    companion object {
        /** Once emoji data has loaded (state 1), the EditText's text is laid out again. */
        @JvmStatic
        fun applyLoadState(editText: EditText, loadState: Int) {
            if (loadState == 1) {
                editText.text = editText.text
            }
        }
    }
}
