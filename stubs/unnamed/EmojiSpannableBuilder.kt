// Stand-in for emoji2's SpannableBuilder: the text that emoji spans are set on.
package unnamed

import android.text.SpannableStringBuilder

class EmojiSpannableBuilder(text: CharSequence) : SpannableStringBuilder(text)
