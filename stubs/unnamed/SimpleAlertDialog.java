// Stand-in for AppCompat's AlertDialog as StateSetParser builds one: on create it shows the custom
// title or the icon and title, then the list, as its controller holds them.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatDialog;

public final class SimpleAlertDialog extends AppCompatDialog {
    public final DialogController controller = new DialogController(this);

    public SimpleAlertDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
    }

    /** A theme resource id is kept; otherwise the context theme's alertDialogTheme. */
    public static int resolveTheme(Context context, int theme) {
        if (((theme >>> 24) & 0xff) >= 1) {
            return theme;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike AppCompat's AlertDialog, which inflates its alert layout with message, buttons
        // and panels, this stub stacks only the custom title, or the icon and title, then the
        // list, in a plain vertical LinearLayout.
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        if (controller.customTitleView != null) {
            content.addView(controller.customTitleView);
        } else {
            if (controller.icon != null) {
                controller.iconView = new ImageView(getContext());
                controller.iconView.setImageDrawable(controller.icon);
                content.addView(controller.iconView);
            }
            if (controller.title != null) {
                controller.titleView = new TextView(getContext());
                controller.titleView.setText(controller.title);
                content.addView(controller.titleView);
            }
        }
        if (controller.listView != null) {
            controller.listView.setAdapter(controller.adapter);
            if (controller.checkedItem > -1) {
                controller.listView.setItemChecked(controller.checkedItem, true);
                controller.listView.setSelection(controller.checkedItem);
            }
            content.addView(controller.listView);
        }
        setContentView(content);
    }
}
