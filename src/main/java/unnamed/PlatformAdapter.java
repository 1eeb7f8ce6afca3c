/*
 * Implements many callback interfaces in one class and stores classId to tell instances apart,
 * though only onMenuItemSelected reads it. One working part is a TLS socket adapter factory, which
 * matches sockets by class name and wraps their OpenSSLSocketImpl ancestor. The other is a
 * listener that pads a view by the system window insets.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigation.NavigationBarView;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

public class PlatformAdapter implements TaskCallback, SocketAdapterFactory, ResultHandler, StateListener, MenuModeCallback, ItemCallback, ActionCallback, MenuPresenterCallback, ViewUtils.OnApplyWindowInsetsListener, MenuItemCallback, ChangeListener {
    public final int classId;

    public PlatformAdapter(int classId) {
        this.classId = classId;
    }

    private final void onMenuClose(MenuModel menuModel) {
    }

    private final void onMenuReset(MenuModel menuModel) {
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        // Matches on a case-sensitive prefix of the socket's runtime class name.
        return kotlin.text.StringsKt.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public TlsSocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException {
        AndroidSocketAdapter.Companion companion = AndroidSocketAdapter.Companion;
        Class socketClass = sslSocket.getClass();
        companion.getClass();
        Class current = socketClass;
        // walk up to the platform's OpenSSL socket implementation
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            // Reaching a null superclass means no ancestor has that simple name, and this is
            // reported as an AssertionError naming the socket's class.
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new OpenSslSocketAdapter(current);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // Mutates the given padding, adding the bottom system inset to it before it is applied to
        // the view.
        padding.bottom = insets.getSystemWindowInsetBottom() + padding.bottom;
        // Direction 1 is right-to-left, where start lies on the right, so the left and right
        // insets swap between start and end.
        boolean rtl = view.getLayoutDirection() == 1;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        padding.start += rtl ? right : left;
        padding.end += rtl ? left : right;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        switch (this.classId) {
            case 15: {
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menuModel) {
    }

    /**
     * Only classId is stored; first and second are not kept.
     */
    public PlatformAdapter(int classId, Object first, Object second) {
        this.classId = classId;
    }

    public PlatformAdapter(FrameLayout layout, int classId) {
        this.classId = classId;
    }
}
