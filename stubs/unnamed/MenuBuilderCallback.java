// Stand-in for AppCompat's MenuBuilder.Callback (a restricted library API) under the name the
// library copies use: a menu's item clicks and its closing.
package unnamed;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean onMenuItemClick(MenuModel menu, MenuItem item);

    void onMenuClosed(MenuModel menu);
}
