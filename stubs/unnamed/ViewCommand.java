// Stand-in for androidx.core's AccessibilityViewCommand in the form the library copies implement
// it: an action performed on a view, true when it was handled. A drawer's command performs by
// closing the drawer for the view (closeDrawerFor).
package unnamed;

import android.view.View;

public interface ViewCommand {
    default boolean perform(View view) {
        return closeDrawerFor(view);
    }

    default boolean closeDrawerFor(View view) {
        return false;
    }
}
