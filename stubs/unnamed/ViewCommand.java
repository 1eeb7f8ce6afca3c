// Stand-in for androidx.core's AccessibilityViewCommand in the form the library copies implement
// it: an action performed on a view, true when it was handled.
package unnamed;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
