// Stand-in for Compose's input method manager wrapper (internal there): the view it serves and the
// platform InputMethodManager it talks to.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodControllerBase {
    public final View view;
    public final InputMethodManager inputMethodManager;

    public InputMethodControllerBase(View view) {
        this.view = view;
        this.inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
