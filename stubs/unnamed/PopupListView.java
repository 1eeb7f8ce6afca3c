// Stand-in for AppCompat's DropDownListView as the obfuscated copies name it: the list of a popup,
// with the refresh it has posted, whose drawable state the copies refresh from outside.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    /** The posted refresh, or null. */
    public Runnable pendingRefresh;

    public PopupListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
