// Stand-in for emoji2's EmojiKeyListener: wraps an EditText's key listener and hands every call on.
package unnamed

import android.text.method.KeyListener

class EmojiKeyListenerWrapper(@JvmField val delegate: KeyListener) : KeyListener by delegate
