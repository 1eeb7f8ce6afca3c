// Stand-in for emoji2's EmojiCompat as the copies reach into it: its init lock, its init callbacks
// and its load state (3, the default, until data is loaded; 1 loaded).
package unnamed

import java.util.concurrent.locks.ReentrantReadWriteLock

class EmojiCompatInstance {
    @JvmField
    val lock = ReentrantReadWriteLock()

    @JvmField
    val initCallbacks = LinkedHashSet<Any?>()

    @Volatile
    private var state = 3

    fun getLoadState(): Int = state

    fun setLoadState(loadState: Int) {
        state = loadState
    }

    companion object {
        private val INSTANCE = EmojiCompatInstance()

        @JvmStatic
        fun get(): EmojiCompatInstance = INSTANCE
    }
}
