// Stand-in for emoji2's EmojiProcessCallback: handles each emoji found in a text, then gives the
// result.
package unnamed

interface EmojiMatchCallback {
    fun handleEmoji(csq: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean

    fun getResult(): Any?
}
