// Stand-in for the runnable that hands a fetched typeface to a font callback.
package unnamed

import android.graphics.Typeface

class TypefaceCallbackTask(@JvmField val callback: FontCallback, @JvmField val typeface: Typeface) : Runnable {
    override fun run() {
        callback.onTypefaceRetrieved(typeface)
    }
}
