// Stand-in for the runnable that hands a fetched typeface to a font callback.
package unnamed

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

class TypefaceCallbackTask(@JvmField val callback: FontsContractCompat.FontRequestCallback, @JvmField val typeface: Typeface) : Runnable {
    override fun run() {
        callback.onTypefaceRetrieved(typeface)
    }
}
