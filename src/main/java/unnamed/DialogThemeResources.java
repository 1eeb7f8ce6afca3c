/*
 * Holds integer resource identifiers for two dialog window themes.
 */
package unnamed;

public final class DialogThemeResources {
	private DialogThemeResources() {
	}

	public static int DialogWindowTheme = 2131820778;
	public static int FloatingDialogWindowTheme = 2131820782;
}
