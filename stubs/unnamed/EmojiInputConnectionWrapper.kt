// Stand-in for emoji2's EmojiInputConnection: wraps an EditText's input connection.
package unnamed

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText

class EmojiInputConnectionWrapper(
    @JvmField val editText: EditText,
    connection: InputConnection,
    @JvmField val editorInfo: EditorInfo?,
) : InputConnectionWrapper(connection, false)
