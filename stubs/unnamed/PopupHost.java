// Stand-in for the obfuscated popup owner whose anchor position the LayoutChangeListener copy
// records: the anchor's x on screen and the visible display frame.
package unnamed;

import android.graphics.Rect;

public final class PopupHost {
    public int anchorScreenX;
    public final Rect visibleFrame = new Rect();
}
