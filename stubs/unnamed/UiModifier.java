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

    /** Modifier.Companion, the start of a chain (PermissionContent). */
    public static final UiModifierCompanion companion = new UiModifierCompanion();

    /** This modifier followed by a fill. */
    public UiModifier then(FillModifier other) {
        return new UiModifier(modifier.then(other.modifier));
    }
}
