/*
 * Describes the main activity's visible state: whether the connection error snackbar shows and
 * which screen is current. It also supplies value equality, hashing and a text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.melvorix.client1.app.presentation.model.ScreenType;

/**
 * Immutable screen state; any change goes through copy, which builds a new instance.
 */
public final class MainActivityState {
    public final boolean connectionErrorSnackVisible;
    public final ScreenType currentScreen;

    public MainActivityState(boolean connectionErrorSnackVisible, ScreenType currentScreen) {
        Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
        this.connectionErrorSnackVisible = connectionErrorSnackVisible;
        this.currentScreen = currentScreen;
    }

    /**
     * Bits in i choose which values carry over from the old state: bit 1 keeps the snackbar flag
     * and bit 2 keeps the screen. So copy(s, true, null, 2) yields a visible snackbar on the same
     * screen.
     */
    public static MainActivityState copy(MainActivityState mainActivityState, boolean z, ScreenType screenType, int i) {
        if ((i & 1) != 0) {
            z = mainActivityState.connectionErrorSnackVisible;
        }
        if ((i & 2) != 0) {
            screenType = mainActivityState.currentScreen;
        }
        mainActivityState.getClass();
        Intrinsics.checkNotNullParameter(screenType, "currentScreen");
        return new MainActivityState(z, screenType);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainActivityState)) {
            return false;
        }
        MainActivityState mainActivityState = (MainActivityState) obj;
        // The screen is compared by reference, not with equals.
        return this.connectionErrorSnackVisible == mainActivityState.connectionErrorSnackVisible && this.currentScreen == mainActivityState.currentScreen;
    }

    public final int hashCode() {
        // Combines the fields as 31 × the boolean's hash plus the screen's hash, the same two
        // fields that equals checks.
        return this.currentScreen.hashCode() + (Boolean.hashCode(this.connectionErrorSnackVisible) * 31);
    }

    public final String toString() {
        return "MainActivityState(connectionErrorSnackVisible=" + this.connectionErrorSnackVisible + ", currentScreen=" + this.currentScreen + ")";
    }
}
