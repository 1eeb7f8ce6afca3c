// Stand-in for AppCompat's colour-filter cache (ResourceManagerInternal.ColorFilterLruCache, not
// public): an LRU cache of PorterDuffColorFilters keyed by colour and mode.
package unnamed;

import android.graphics.PorterDuffColorFilter;

import androidx.collection.LruCache;

public final class ColorFilterLruCache extends LruCache<Integer, PorterDuffColorFilter> {
    public ColorFilterLruCache(int maxSize) {
        super(maxSize);
    }
}
