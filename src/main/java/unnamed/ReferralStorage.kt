package unnamed

import kotlinx.serialization.Serializable

/** The referral read at start, cached for the rest of the process. */
object ReferralStorage {
    var referral: Referral? = null

    @Serializable
    data class Referral(val link: String? = null) {
        companion object {
            val EMPTY = Referral()
        }
    }
}
