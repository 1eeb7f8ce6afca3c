// Stand-in for AppCompat's R.dimen as the LayoutChangeListener copy names it.
package unnamed;

public final class AppcompatDimens {
    private AppcompatDimens() {}

    public static final int abc_dropdownitem_icon_width = androidx.appcompat.R.dimen.abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left = androidx.appcompat.R.dimen.abc_dropdownitem_text_padding_left;
}
