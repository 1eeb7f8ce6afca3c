// Stand-in for the fields of AppCompat's ActionMenuPresenter that the library copies read (private
// or restricted there): its own menu, the id of the open submenu's item and its callback.
package unnamed;

public class ActionMenuPresenterModel {
    public MenuModel menu;
    public int openSubMenuId;
    public MenuPresenterCallback callback;
}
