// Stand-in for Compose's Modifier as the library copies chain it: a real Modifier inside.
package unnamed;

import androidx.compose.ui.Modifier;

public final class UiModifier {
    /** The empty modifier, Modifier.Companion. */
    public static final UiModifier EMPTY = new UiModifier(Modifier.Companion);

    public final Modifier modifier;

    public UiModifier(Modifier modifier) {
        this.modifier = modifier;
    }

    /** This modifier followed by the other one. */
    public UiModifier then(UiModifier other) {
        return new UiModifier(modifier.then(other.modifier));
    }
}
