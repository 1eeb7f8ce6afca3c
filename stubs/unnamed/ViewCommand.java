// Stand-in for AndroidX's AccessibilityViewCommand as the library copies use it: an action
// performed on a view, answering whether it was performed. The copies implement it under two
// names, perform and closeDrawerFor; each implementer gives one, and the other hands on to it.
package unnamed;

import android.view.View;

public interface ViewCommand {
    default boolean perform(View view) {
        return closeDrawerFor(view);
    }

    default boolean closeDrawerFor(View view) {
        return perform(view);
    }
}
