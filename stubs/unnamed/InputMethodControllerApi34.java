// Stand-in for Compose's input method manager wrapper for API 34 and above (internal there).
package unnamed;

import android.view.View;

public class InputMethodControllerApi34 extends InputMethodControllerBase {
    public InputMethodControllerApi34(View view) {
        super(view);
    }
}
