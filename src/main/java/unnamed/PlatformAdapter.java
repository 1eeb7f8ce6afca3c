package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationBarView;

import java.util.WeakHashMap;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

/**
 * One adapter type for many callbacks; classId picks the behavior where it matters.
 */
public class PlatformAdapter implements TaskCallback, SocketAdapterFactory, ResultHandler, StateListener, MenuModeCallback, ItemCallback, ActionCallback, MenuPresenterCallback, InsetsApplier, MenuItemCallback, ChangeListener {
    public final int classId;

    public PlatformAdapter(int i) {
        this.classId = i;
    }

    private final void onMenuClose(MenuModel menuModel) {
    }

    private final void onMenuReset(MenuModel menuModel) {
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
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
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new OpenSslSocketAdapter(current);
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets, PaddingState padding) {
        // padding is changed in place: each call adds the insets to its current values.
        int i = padding.bottom;
        padding.bottom = insets.bottomInset() + i;
        WeakHashMap weakHashMap = ViewCompatState.registry;
        // Layout direction 1 is right-to-left, so the right inset goes to start and the left inset
        // to end.
        boolean z = view.getLayoutDirection() == 1;
        int b = insets.leftInset();
        int c = insets.rightInset();
        padding.start += z ? c : b;
        padding.end += z ? b : c;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        // The insets are returned unchanged, so views further down still receive them.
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
        int i = this.classId;
    }

    public PlatformAdapter(int i, Object first, Object second) {
        this.classId = i;
    }

    public PlatformAdapter(FrameLayout layout, int i) {
        this.classId = i;
    }
}
