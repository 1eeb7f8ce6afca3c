// Stand-in for AppCompat's MenuBuilder (a restricted library class) as the library copies use it:
// a menu that can be closed, and the root of its submenus.
package unnamed;

public class MenuModel {
    public boolean open = true;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
    }
}
