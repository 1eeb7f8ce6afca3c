// Stand-in for AppCompat's AlertController (package-private in the real library) as SimpleAlertDialog
// and StateSetParser use it: the dialog's title, icon and list, and AppCompat's list layouts.
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.R;

public final class DialogController {
    public final DialogInterface dialog;
    public final int listLayout = R.layout.abc_select_dialog_material;
    public final int listItemLayout = R.layout.select_dialog_item_material;
    public final int singleChoiceItemLayout = R.layout.select_dialog_singlechoice_material;
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public ImageView iconView;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;

    public DialogController(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
