// Stand-in for AppCompat's AlertController.CheckedItemAdapter: the dialog's items in the item
// layout, each text in the given view.
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class ChoiceItemAdapter extends ArrayAdapter<CharSequence> {
    public ChoiceItemAdapter(Context context, int layout, int textViewId, CharSequence[] items) {
        super(context, layout, textViewId, items);
    }
}
