// Stand-in for the per-context drawable cache DrawableManager keeps (a LongSparseArray of weak
// references to constant states, keyed by asset cookie and data).
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.collection.LongSparseArray;

import java.lang.ref.WeakReference;

public final class LongDrawableCache extends LongSparseArray<WeakReference<Drawable.ConstantState>> {
    public LongDrawableCache() {
        super(10);
    }
}
