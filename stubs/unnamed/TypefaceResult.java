// Stand-in for androidx.core's FontRequestWorker.TypefaceResult (package-private): a fetched
// typeface, or the reason code of a failed fetch (0 is success).
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
