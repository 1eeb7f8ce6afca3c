// Stand-in for a Compose text input host (internal there): the view whose input method it uses.
package unnamed;

import android.view.View;

public class InputMethodHost {
    public final View view;

    public InputMethodHost(View view) {
        this.view = view;
    }
}
