// Stand-in for AppCompat's MenuItemHoverListener (a restricted library API) under the name the
// library copies use: hover entering and leaving a menu's items.
package unnamed;

import android.view.MenuItem;

public interface MenuHoverListener {
    void dispatchNext(MenuModel menu, MenuItemModel item);

    void cancelPending(MenuModel menu, MenuItem item);
}
