// Stand-in for AppCompat's TintTypedArray as the copies read drawables from it.
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet

class StyledAttrs(@JvmField val array: TypedArray) {
    /** The drawable at the index, or null when the attribute is not set. */
    fun getDrawableAt(index: Int): Drawable? = if (array.hasValue(index)) array.getDrawable(index) else null

    fun recycle() {
        array.recycle()
    }

    companion object {
        @JvmStatic
        fun obtain(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): StyledAttrs =
            StyledAttrs(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
    }
}
