package unnamed

import android.content.Context

class DeviceInfo(val context: Context) {
    // TargetDispatchFunction's case 3 (this as its DeviceIdProvider): the android_id setting plus
    // "_2", "null_2" when the setting is unset.
    val androidId: String by lazy { TargetDispatchFunction(3, this).invoke() as String }

    companion object {
        /** The model name with its first letter in upper case, e.g. "pixel 8" gives "Pixel 8". */
        fun formatModel(model: String) = model.replaceFirstChar { it.uppercase() }
    }
}
