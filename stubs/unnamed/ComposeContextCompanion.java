// Stand-in for Composer.Companion as PermissionContent names it.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeContextCompanion {
    /** The marker of a remembered slot that holds nothing yet. */
    public static final Object empty = Composer.Companion.getEmpty();
}
