// Stand-in for Material's BadgeDrawable as the LayoutChangeListener copy uses a navigation item's
// badge, and for the item's icon view, which NavigationBarItemView keeps in a private field
// ("icon") that the copy reads directly.
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.navigation.NavigationBarItemView;

import java.lang.reflect.Field;

public final class IconBadge {
    public final BadgeDrawable drawable;

    public IconBadge(BadgeDrawable drawable) {
        this.drawable = drawable;
    }

    /** The item's badge, or null when it has none. */
    public static IconBadge of(NavigationBarItemView item) {
        BadgeDrawable badge = item.getBadge();
        return badge == null ? null : new IconBadge(badge);
    }

    /** The item's icon view. */
    public static View iconOf(NavigationBarItemView item) {
        try {
            Field icon = NavigationBarItemView.class.getDeclaredField("icon");
            icon.setAccessible(true);
            return (View) icon.get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setBounds(Rect bounds) {
        drawable.setBounds(bounds);
    }

    /** Anchors the badge to the view, drawn in the parent frame or the view's overlay when null. */
    public void attachTo(View anchor, FrameLayout parent) {
        BadgeUtils.attachBadgeDrawable(drawable, anchor, parent);
    }
}
