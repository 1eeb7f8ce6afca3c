// Stand-in for emoji2's TypefaceEmojiRasterizer as CompositeHelper reads it: the emoji's flags.
package unnamed

class EmojiRasterizer(@JvmField val flags: Int)
