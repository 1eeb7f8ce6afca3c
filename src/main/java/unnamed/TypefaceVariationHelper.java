/*
 * Applies font variation settings to a typeface through one reusable Paint per thread. A null
 * typeface gives null; empty settings return the typeface unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

public final class TypefaceVariationHelper {
    public static final TypefaceVariationHelper instance = new TypefaceVariationHelper();
    public static final ThreadLocal paintHolder = new ThreadLocal();

    private TypefaceVariationHelper() {
    }

    public static Typeface applyVariations(Typeface typeface, FontVariationSet variations, Context context) {
        if (typeface == null) {
            return null;
        }
        if (variations.settings.isEmpty()) {
            return typeface;
        }
        ThreadLocal threadLocal = paintHolder;
        Paint paint = (Paint) threadLocal.get();
        if (paint == null) {
            paint = new Paint();
            threadLocal.set(paint);
        }
        // Resetting to null first makes the new settings apply to the typeface just set, even if
        // they equal the string left from this thread's last call.
        paint.setFontVariationSettings(null);
        paint.setTypeface(typeface);
        paint.setFontVariationSettings(FontVariationFormatter.format(variations, context));
        return paint.getTypeface();
    }
}
