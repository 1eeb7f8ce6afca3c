// Stand-in for the fields of AppCompat's ActionMenuPresenter that the library copies read (private
// or restricted there): its own menu (c), the id of the open submenu's item (K0) and its callback
// (e).
package unnamed;

public class ActionMenuPresenterModel {
    public MenuModel c;
    public int K0;
    public MenuPresenterCallback e;
}
