/*
 * Holds the integer resource identifier for the Compose prefetch scheduler.
 */
package unnamed;

public final class ComposeResources {
	private ComposeResources() {
	}

	public static int compose_prefetch_scheduler = 2131296381;
}
