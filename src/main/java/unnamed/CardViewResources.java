/*
 * Holds integer resource identifiers for the card view background and shadow colors as mutable
 * static fields.
 */
package unnamed;

public final class CardViewResources {
	private CardViewResources() {
	}

	public static int cardview_dark_background = 2131034159;
	public static int cardview_light_background = 2131034160;
	public static int cardview_shadow_end_color = 2131034161;
	public static int cardview_shadow_start_color = 2131034162;
}
