/*
 * One layout-change listener whose kind picks the work done on target after each layout. Kind 0
 * fits a navigation item's badge to its icon. Kind 1 aligns and sizes a SearchView's suggestion
 * drop-down to its anchor view. Any other kind stores the changed view's screen x and visible
 * window frame in a PopupHost. The new and old bounds passed to onLayoutChange are never read.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

	/**
	 * 0 and 1 pick the badge and search cases; every other value takes the popup case, and target
	 * must have the type that case casts to.
	 */
	public final int kind;
	public final Object target;

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		switch (kind) {
			case 0: {
				NavigationBarItemView navigationBarItemView = (NavigationBarItemView) target;
				View iconView = IconBadge.iconOf(navigationBarItemView);
				// 0 is View.VISIBLE, so a hidden icon or a missing badge leaves the badge as it
				// is.
				if (iconView.getVisibility() == 0) {
					IconBadge badge = IconBadge.of(navigationBarItemView);
					if (badge != null) {
						Rect rect = new Rect();
						iconView.getDrawingRect(rect);
						badge.setBounds(rect);
						badge.attachTo(iconView, null);
					}
				}
				return;
			}
			case 1: {
				SearchView searchView = (SearchView) target;
				AutoCompleteTextView autoCompleteTextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
				View dropDownAnchor = searchView.findViewById(autoCompleteTextView.getDropDownAnchor());
				// Widths of 0 or 1 are skipped. iconOffset adds the icon width plus text padding to
				// both the offset and the width.
				if (dropDownAnchor.getWidth() > 1) {
					Resources resources = searchView.getContext().getResources();
					int paddingLeft = searchView.findViewById(androidx.appcompat.R.id.search_plate).getPaddingLeft();
					Rect dropDownPadding = new Rect();
					boolean isRtl = searchView.getLayoutDirection() == 1;
					int iconOffset = 0;
					if (searchView.isIconfiedByDefault()) {
						int iconWidth = resources.getDimensionPixelSize(androidx.appcompat.R.dimen.abc_dropdownitem_icon_width);
						int textPaddingLeft = resources.getDimensionPixelSize(androidx.appcompat.R.dimen.abc_dropdownitem_text_padding_left);
						iconOffset = iconWidth + textPaddingLeft;
					}
					autoCompleteTextView.getDropDownBackground().getPadding(dropDownPadding);
					// Example, left to right, with paddingLeft 16, background padding 8 on each
					// side and anchor width 300: with no icon the offset is 8 and the width 300;
					// with iconOffset 48 the offset is -40 and the width 348. Right to left, the
					// offset is just -8.
					autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -dropDownPadding.left : paddingLeft - (dropDownPadding.left + iconOffset));
					autoCompleteTextView.setDropDownWidth(dropDownAnchor.getWidth() + dropDownPadding.left + dropDownPadding.right + iconOffset - paddingLeft);
					return;
				}
				return;
			}
			default: {
				PopupHost popupHost = (PopupHost) target;
				int[] location = new int[2];
				view.getLocationOnScreen(location);
				// Only the x coordinate is stored and location[1] is dropped; visibleFrame is
				// filled in place.
				popupHost.anchorScreenX = location[0];
				view.getWindowVisibleDisplayFrame(popupHost.visibleFrame);
				return;
			}
		}
	}

	public LayoutChangeListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
}
