// Stand-in for the hover action AppCompat's CascadingMenuPopup posts: when it runs, the menu shown
// after the hovered one closes.
package unnamed;

public class PendingHover implements Runnable {
    public final TypedWrapper listener;
    public final ShownMenu next;
    public final MenuItemModel item;
    public final MenuModel menu;

    public PendingHover(TypedWrapper listener, ShownMenu next, MenuItemModel item, MenuModel menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
    }
}
