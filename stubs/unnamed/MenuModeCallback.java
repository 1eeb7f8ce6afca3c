// Stand-in for the mode-change half of AppCompat's MenuBuilder.Callback under the name the library
// copies use.
package unnamed;

public interface MenuModeCallback {
    void onMenuModeChange(MenuModel menu);
}
