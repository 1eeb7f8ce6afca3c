// Stand-in for the item-click listener AppCompat's Toolbar gives its ActionMenuView, with the
// Toolbar state the library copies read: its MenuHostHelper's providers (private there).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class ToolbarClickListener {
    public final ToolbarState toolbar = new ToolbarState();

    public static class ToolbarState {
        public final MenuHostState menuHostHelper = new MenuHostState();
    }

    public static class MenuHostState {
        public final CopyOnWriteArrayList<MenuProviderRecord> menuProviders = new CopyOnWriteArrayList<>();
    }
}
