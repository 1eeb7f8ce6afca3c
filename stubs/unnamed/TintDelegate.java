// Stand-in for AppCompat's tint hooks (the ResourceManagerHooks that AppCompatDrawableManager
// installs, not public): which drawables get which theme colour, the tint lists of a few widgets'
// drawables, and the layered rating-bar stars.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;

public final class TintDelegate {
    public final int[] colorFilterTintColorControlNormal = {R.drawable.abc_textfield_search_default_mtrl_alpha,
            R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
    public final int[] colorFilterTintColorControlActivated = {R.drawable.abc_textfield_search_activated_mtrl_alpha,
            R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
            R.drawable.abc_text_cursor_material};
    public final int[] colorFilterColorBackgroundMultiply = {R.drawable.abc_popup_background_mtrl_mult,
            R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};

    /** The tint list of a widget drawable, or null for a drawable that has none. */
    public ColorStateList getTintList(Context context, int resId) {
        int colorRes;
        if (resId == R.drawable.abc_edit_text_material) {
            colorRes = R.color.abc_tint_edittext;
        } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            colorRes = R.color.abc_tint_switch_track;
        } else if (resId == R.drawable.abc_spinner_textfield_background_material) {
            colorRes = R.color.abc_tint_spinner;
        } else if (resId == R.drawable.abc_seekbar_thumb_material) {
            colorRes = R.color.abc_tint_seek_thumb;
        } else {
            return null;
        }
        return AppCompatResources.getColorStateList(context, colorRes);
    }

    /**
     * A rating bar's stars as layers with the background, secondaryProgress and progress ids, the
     * progress layers clipped from the start; each star is sized by the given dimension.
     */
    public static LayerDrawable getRatingBarLayerDrawable(DrawableManager manager, Context context, int sizeRes) {
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        Drawable background = manager.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable secondary = manager.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        Drawable progress = manager.getDrawable(context, R.drawable.abc_star_black_48dp);
        LayerDrawable layers = new LayerDrawable(new Drawable[] {background,
                new ClipDrawable(secondary, Gravity.START, ClipDrawable.HORIZONTAL),
                new ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL)});
        int[] ids = {android.R.id.background, android.R.id.secondaryProgress, android.R.id.progress};
        for (int i = 0; i < ids.length; i++) {
            layers.setId(i, ids[i]);
            layers.setLayerSize(i, size, size);
        }
        return layers;
    }

    public static void setPorterDuffColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color,
                mode == null ? CompatDrawableManager.DEFAULT_MODE : mode));
    }

    public static boolean arrayContains(int[] array, int value) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
