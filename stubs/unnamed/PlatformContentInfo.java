// Stand-in for androidx.core's API 25 InputContentInfoCompat implementation: holds the
// platform InputContentInfo.
package unnamed;

import android.view.inputmethod.InputContentInfo;

public final class PlatformContentInfo {
    public final InputContentInfo info;

    public PlatformContentInfo(InputContentInfo info) {
        this.info = info;
    }
}
