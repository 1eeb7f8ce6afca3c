// Stand-in for the obfuscated runnable class that carries an int by kind. Kind 0 tells a font
// callback that its request failed with that reason.
package unnamed

import androidx.core.provider.FontsContractCompat

class IndexedTaskRunnable(@JvmField val index: Int, @JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        if (kind == 0) {
            (target as FontsContractCompat.FontRequestCallback).onTypefaceRequestFailed(index)
        }
    }
}
