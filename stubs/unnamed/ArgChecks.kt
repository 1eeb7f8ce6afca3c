// Stand-in for the obfuscated argument check the copies call; hands on to androidx.core's
// Preconditions.
package unnamed

import androidx.core.util.Preconditions

object ArgChecks {
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = Preconditions.checkNotNull(value, message)
}
