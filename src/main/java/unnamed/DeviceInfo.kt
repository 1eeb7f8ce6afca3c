package unnamed

import android.content.Context
import android.provider.Settings

class DeviceInfo(val context: Context) {
    // Kotlin's nullable-string plus yields "null_2" when the setting lookup returns null.
    val androidId: String by lazy { Settings.Secure.getString(context.contentResolver, "android_id") + "_2" }

    companion object {
        /** The model name with its first letter in upper case, e.g. "pixel 8" gives "Pixel 8". */
        fun formatModel(model: String) = model.replaceFirstChar { it.uppercase() }
    }
}
