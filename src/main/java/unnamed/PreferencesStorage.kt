package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's default shared preferences. */
class PreferencesStorage(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /** putString, under the name the conversion listener (TypedWrapper) calls. */
    fun put(key: String, value: String) = putString(key, value)
}
