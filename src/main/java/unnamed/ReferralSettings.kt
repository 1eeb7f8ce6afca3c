package unnamed

import kotlinx.serialization.json.Json

/** Where the referral is read from: its JSON format and the preferences it is stored in. */
interface ReferralSettings

class ReferralSettingsImpl(val storage: PreferencesStorage) : ReferralSettings {
    val json = Json { ignoreUnknownKeys = true }
}
