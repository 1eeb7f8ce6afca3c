// Stand-in for AppCompat's CascadingMenuPopup (a restricted library class) as the library copies
// use it: the handler hover actions are posted to, and the menus showing, outermost first.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List<ShownMenu> showingMenus = new ArrayList<>();
}
