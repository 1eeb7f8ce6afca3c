// Stand-in for an obfuscated AppCompat dialog holder: the dialog and the listener that is told
// when it is dismissed.
package unnamed;

import android.content.DialogInterface;

public class DialogHost {
    public final DialogInterface dialog;
    public final DialogInterface.OnDismissListener dismissListener;

    public DialogHost(DialogInterface dialog, DialogInterface.OnDismissListener dismissListener) {
        this.dialog = dialog;
        this.dismissListener = dismissListener;
    }
}
