/*
 * Loads, caches and tints drawables through one process-wide instance. getDrawable first checks
 * once that vector drawables load. It then asks loadDrawable for a cached or specially built
 * drawable, falls back to the context, and passes the result through tintDrawable and
 * DrawableUtils.prepare. Tint lists are cached per context in sparse arrays, and built drawables
 * as weak constant states per context. Color filters sit in a six-entry LRU keyed by color and
 * mode. Most special cases apply only when delegate is set; with it null, only cached tint lists
 * change a drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ThemeUtils;
import androidx.collection.LongSparseArray;
import androidx.collection.LruCache;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.WeakHashMap;

public final class DrawableManager {
    /**
     * Set lazily by get under the class lock, the same lock getPorterDuffColorFilter holds.
     */
    public static DrawableManager instance;
    public static final PorterDuff.Mode defaultMode = PorterDuff.Mode.SRC_IN;
    /**
     * Holds at most six filters, evicting in LruCache order.
     */
    public static final LruCache<Integer, PorterDuffColorFilter> colorFilterCache = new LruCache<>(6);

    /**
     * Weak keys let a context's tint lists be dropped once the context is no longer strongly
     * reachable. The map itself is created on the first addTintList.
     */
    public WeakHashMap<Context, SparseTintLists> tintLists;
    /**
     * One TypedValue reused by loadDrawable instead of allocating one per lookup.
     */
    public TypedValue tempValue;
    /**
     * True once the vector check in getDrawable passes, and also while that check runs.
     */
    public boolean vectorChecked;
    public TintDelegate delegate;
    /**
     * Maps each context to a table keyed by a resource's asset cookie and data. Each value is a
     * weak reference to the drawable's ConstantState, so cached states can be collected.
     */
    public final WeakHashMap<Context, LongSparseArray<WeakReference<Drawable.ConstantState>>> drawableCache = new WeakHashMap(0);

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        LruCache<Integer, PorterDuffColorFilter> cache = colorFilterCache;
        // The cache key is mode.hashCode() plus (31 + color) * 31 in wrapping int arithmetic. For
        // color 0xFF000000 that is (31 - 16777216) * 31 = -520092735, plus the mode hash.
        int hash = (31 + color) * 31;
        PorterDuffColorFilter filter = (PorterDuffColorFilter) cache.get(mode.hashCode() + hash);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            cache.put(mode.hashCode() + hash, filter);
        }
        return filter;
    }

    public final void addTintList(Context context, int resId, ColorStateList tintList) {
        if (tintLists == null) {
            tintLists = new WeakHashMap();
        }

        SparseTintLists themeTints = tintLists.get(context);
        if (themeTints == null) {
            themeTints = new SparseTintLists();
            tintLists.put(context, themeTints);
        }
        // The last key is the largest. An id not above it goes through put, while a larger id is
        // appended so the keys stay ascending.
        int size = themeTints.size;
        if (size != 0 && resId <= themeTints.keys[size - 1]) {
            themeTints.put(resId, tintList);
            return;
        }
        // Append at the end, growing the key and value arrays when they are full
        if (size >= themeTints.keys.length) {
            // Growth picks the smallest (1 << bits) - 12 bytes that fits size + 1 ints, then
            // divides by 4. Empty arrays grow to 4 / 4 = 1 slot, a full 1 to 20 / 4 = 5, and a
            // full 5 to 52 / 4 = 13. If no bits value up to 31 fits, the exact (size + 1) * 4 is
            // kept.
            int byteSize = (size + 1) * 4;
            for (int bits = 4; bits < 32; bits++) {
                int candidate = (1 << bits) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            int capacity = byteSize / 4;
            themeTints.keys = Arrays.copyOf(themeTints.keys, capacity);
            themeTints.values = Arrays.copyOf(themeTints.values, capacity);
        }
        themeTints.keys[size] = resId;
        themeTints.values[size] = tintList;
        themeTints.size = size + 1;
    }

    public final Drawable loadDrawable(Context context, int resId) {
        if (this.tempValue == null) {
            this.tempValue = new TypedValue();
        }
        TypedValue typedValue = this.tempValue;
        // Passing true resolves references, so the key describes the final resource rather than an
        // alias.
        context.getResources().getValue(resId, typedValue, true);
        // Puts the asset cookie in the high 32 bits next to data, giving the per-context cache
        // key.
        long key = ((long) typedValue.assetCookie << 32) | typedValue.data;
        Drawable cachedDrawable = null;
        // The cache is read under this lock. A surviving ConstantState yields a new drawable on
        // each hit, so callers never share one instance.
        synchronized (this) {
            final LongSparseArray<WeakReference<Drawable.ConstantState>> cache = drawableCache.get(context);
            if (cache != null) {
                final Reference weakRef = (WeakReference) cache.get(key);
                if (weakRef != null) {
                    final Drawable.ConstantState cacheFor = (Drawable.ConstantState) weakRef.get();
                    if (cacheFor != null) {
                        cachedDrawable = cacheFor.newDrawable(context.getResources());
                    } else {
                        // Our drawable has been collected so remove the cache entry
                        cache.remove(key);
                    }
                }
            }
        }
        if (cachedDrawable != null) {
            return cachedDrawable;
        }
        Drawable drawable = null;
        // Only four ids are built here, and only when delegate is set. Any other id returns null,
        // so getDrawable falls back to the context.
        if (delegate != null) {
            if (resId == R.drawable.abc_cab_background_top_material) {
                // Built from nested getDrawable calls, which re-enter this object's lock from the
                // same thread, so each layer passes through tintDrawable.
                drawable = new LayerDrawable(new Drawable[]{
                        getDrawable(context, R.drawable.abc_cab_background_internal_bg),
                        getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)
                });
            } else if (resId == R.drawable.abc_ratingbar_material) {
                drawable = TintDelegate.getRatingBarLayerDrawable(this, context, R.dimen.abc_star_big);
            } else if (resId == R.drawable.abc_ratingbar_indicator_material) {
                drawable = TintDelegate.getRatingBarLayerDrawable(this, context, R.dimen.abc_star_medium);
            } else if (resId == R.drawable.abc_ratingbar_small_material) {
                drawable = TintDelegate.getRatingBarLayerDrawable(this, context, R.dimen.abc_star_small);
            }
        }
        if (drawable != null) {
            // Only drawables built here are stored; the context fallback in getDrawable is not
            // cached by this method.
            drawable.setChangingConfigurations(typedValue.changingConfigurations);
            synchronized (this) {
                // A drawable without a ConstantState cannot be recreated from the cache, so it is
                // returned uncached.
                Drawable.ConstantState constantState = drawable.getConstantState();
                if (constantState != null) {
                    LongSparseArray<WeakReference<Drawable.ConstantState>> cache = drawableCache.get(context);
                    if (cache == null) {
                        cache = new LongSparseArray<>();
                        drawableCache.put(context, cache);
                    }
                    cache.put(key, new WeakReference<>(constantState));
                }
            }
        }
        return drawable;
    }

    /**
     * Same as the three-argument form with failIfNotKnown false, so unknown drawables come back
     * untinted rather than null.
     */
    public final synchronized Drawable getDrawable(final Context context, final int resId) {
        return getDrawable(context, resId, false);
    }

    public final synchronized Drawable getDrawable(final Context context, final int resId, boolean failIfNotKnown) {
        if (!vectorChecked) {
            // Set before the nested test load so that call skips this block instead of recursing.
            // It is reset on failure so the next call checks, and throws, again.
            vectorChecked = true;
            final Drawable d = getDrawable(context, R.drawable.abc_vector_test);
            if (d == null || !(d instanceof VectorDrawableCompat) && !"android.graphics.drawable.VectorDrawable".equals(d.getClass().getName())) {
                // If the drawable is null or isn't a VectorDrawableCompat or android VectorDrawable,
                // we throw an exception to fail fast
                vectorChecked = false;
                // Reached when the test drawable is missing, or is neither VectorDrawableCompat
                // nor the platform VectorDrawable class (compared by class name).
                throw new IllegalStateException("This app has been built with an incorrect configuration. "
                        + "Please configure your build for VectorDrawableCompat.");
            }
        }

        Drawable drawable = loadDrawable(context, resId);
        if (drawable == null) {
            // Fallback for ids that loadDrawable neither builds nor finds cached.
            drawable = context.getDrawable(resId);
        }
        if (drawable != null) {
            // Tint it if needed
            drawable = tintDrawable(context, resId, failIfNotKnown, drawable);
        }
        if (drawable != null) {
            DrawableUtils.prepare(drawable);
        }
        return drawable;
    }

    /**
     * Looks in the per-context cache first, then asks the delegate and stores any non-null answer.
     * Null answers are not stored, so the delegate is asked again next time.
     */
    public final synchronized ColorStateList getTintList(Context context, int resId) {
        // Check our tint list cache for it
        ColorStateList value = null;
        if (tintLists != null) {
            final SparseTintLists tints = tintLists.get(context);
            if (tints != null) {
                value = (ColorStateList) tints.get(resId);
            }
        }
        if (value == null) {
            if (delegate != null) {
                value = delegate.getTintList(context, resId);
                if (value != null) {
                    addTintList(context, resId, value);
                }
            }
        }
        return value;
    }

    public final Drawable tintDrawable(Context context, final int resId,
                                       final boolean failIfNotKnown, Drawable drawable) {
        // A tint list wins over every table below. The drawable is mutated so the tint does not
        // reach other drawables sharing its state, then returned straight away.
        final ColorStateList tintList = getTintList(context, resId);
        PorterDuff.Mode tintMode = null;
        if (tintList != null) {
            Drawable mutated = drawable.mutate();
            mutated.setTintList(tintList);
            // Only the switch thumb gets MULTIPLY; every other id keeps the drawable's default
            // tint mode.
            if (this.delegate != null && resId == R.drawable.abc_switch_thumb_material) {
                tintMode = PorterDuff.Mode.MULTIPLY;
            }
            if (tintMode != null) {
                mutated.setTintMode(tintMode);
            }
            return mutated;
        }
        if (this.delegate != null) {
            // Casts to LayerDrawable, so this id must resolve to one. Background and secondary
            // progress use colorControlNormal, and progress uses colorControlActivated.
            if (resId == R.drawable.abc_seekbar_track_material) {
                LayerDrawable layers = (LayerDrawable) drawable;
                Drawable background = layers.findDrawableByLayerId(android.R.id.background);
                int color = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode = CompatDrawableManager.DEFAULT_MODE;
                TintDelegate.setPorterDuffColorFilter(background, color, mode);
                TintDelegate.setPorterDuffColorFilter(layers.findDrawableByLayerId(android.R.id.secondaryProgress),
                        ThemeUtils.getThemeAttrColor(context, R.attr.colorControlNormal), mode);
                TintDelegate.setPorterDuffColorFilter(layers.findDrawableByLayerId(android.R.id.progress),
                        ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated), mode);
                return drawable;
            }
            // Rating bars differ from the seekbar only in taking the disabled variant of
            // colorControlNormal for the background, and colorControlActivated for secondary
            // progress.
            if (resId == R.drawable.abc_ratingbar_material || resId == R.drawable.abc_ratingbar_indicator_material
                    || resId == R.drawable.abc_ratingbar_small_material) {
                LayerDrawable layers = (LayerDrawable) drawable;
                Drawable background = layers.findDrawableByLayerId(android.R.id.background);
                int color = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode = CompatDrawableManager.DEFAULT_MODE;
                TintDelegate.setPorterDuffColorFilter(background, color, mode);
                TintDelegate.setPorterDuffColorFilter(layers.findDrawableByLayerId(android.R.id.secondaryProgress),
                        ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated), mode);
                TintDelegate.setPorterDuffColorFilter(layers.findDrawableByLayerId(android.R.id.progress),
                        ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated), mode);
                return drawable;
            }
        }
        TintDelegate delegate = this.delegate;
        boolean tinted = false;
        if (delegate != null) {
            PorterDuff.Mode mode = CompatDrawableManager.DEFAULT_MODE;
            int colorAttr;
            boolean colorAttrSet;
            int alpha;
            // The delegate's id tables are checked in this order, so an id in several tables takes
            // the first match. An alpha of -1 means the alpha is left unchanged.
            if (TintDelegate.arrayContains(delegate.colorFilterTintColorControlNormal, resId)) {
                colorAttr = R.attr.colorControlNormal;
                colorAttrSet = true;
                alpha = -1;
            } else if (TintDelegate.arrayContains(delegate.colorFilterTintColorControlActivated, resId)) {
                colorAttr = R.attr.colorControlActivated;
                colorAttrSet = true;
                alpha = -1;
            } else if (TintDelegate.arrayContains(delegate.colorFilterColorBackgroundMultiply, resId)) {
                mode = PorterDuff.Mode.MULTIPLY;
                colorAttr = android.R.attr.colorBackground;
                colorAttrSet = true;
                alpha = -1;
            } else if (resId == R.drawable.abc_list_divider_mtrl_alpha) {
                // Math.round(40.8F) is 41, applied with setAlpha after the foreground color
                // filter.
                alpha = Math.round(40.8F);
                colorAttr = android.R.attr.colorForeground;
                colorAttrSet = true;
            } else {
                if (resId != R.drawable.abc_dialog_material_background) {
                    colorAttr = 0;
                    colorAttrSet = false;
                } else {
                    colorAttr = android.R.attr.colorBackground;
                    colorAttrSet = true;
                }
                alpha = -1;
            }
            if (colorAttrSet) {
                Drawable mutated = drawable.mutate();
                // Filters come from AppCompatDrawableManager's cache, not from this class's
                // colorFilterCache.
                mutated.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(
                        ThemeUtils.getThemeAttrColor(context, colorAttr), mode));
                if (alpha != -1) {
                    mutated.setAlpha(alpha);
                }
                tinted = true;
            }
        }
        // The drawable is unknown and untinted, so with failIfNotKnown the loaded drawable is
        // discarded and null returned.
        if (!tinted && failIfNotKnown) {
            // If we have been told not to return a drawable without tint if we don't know it, return null
            return null;
        }
        return drawable;
    }
}
