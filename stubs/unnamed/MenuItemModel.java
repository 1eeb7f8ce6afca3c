// Stand-in for AppCompat's MenuItemImpl, which the library copies only hand on.
package unnamed;

public class MenuItemModel {
}
