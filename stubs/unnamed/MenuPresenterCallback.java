// Stand-in for AppCompat's MenuPresenter.Callback (a restricted library API) under the name the
// library copies use: told when a submenu opens and when a menu closes. Both default to doing
// nothing, as an implementer that watches neither leaves them.
package unnamed;

public interface MenuPresenterCallback {
    /** Returns true when the callback handles the opened submenu. */
    default boolean onPrepareMenu(MenuModel menu) {
        return false;
    }

    default void onMenuVisibilityChanged(MenuModel menu, boolean closeAllMenus) {
    }
}
