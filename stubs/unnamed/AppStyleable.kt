// Stand-in for AppCompat's R.styleable as the copies name it.
package unnamed

import androidx.appcompat.R

object AppStyleable {
    @JvmField
    val AppCompatTextView: IntArray = R.styleable.AppCompatTextView

    @JvmField
    val AppCompatTextView_emojiCompatEnabled = R.styleable.AppCompatTextView_emojiCompatEnabled
}
