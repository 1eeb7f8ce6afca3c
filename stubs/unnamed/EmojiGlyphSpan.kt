// Stand-in for emoji2's TypefaceEmojiSpan: marks an emoji and the rasterizer that draws it.
package unnamed

class EmojiGlyphSpan(@JvmField val rasterizer: EmojiRasterizer)
