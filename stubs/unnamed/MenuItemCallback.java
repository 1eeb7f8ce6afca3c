// Stand-in for the item-selection half of AppCompat's MenuBuilder.Callback under the name the
// library copies use.
package unnamed;

import android.view.MenuItem;

public interface MenuItemCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);
}
