// Stand-in for the settings of Tink's AndroidKeysetManager.Builder (private there) as the library
// copies read them: where a keyset is kept in shared preferences, and its manager.
package unnamed;

import android.content.Context;

public class KeysetConfig {
    public final Context context;
    public final String keysetName;
    public final String prefFileName;
    public final Object manager;

    public KeysetConfig(Context context, String keysetName, String prefFileName, Object manager) {
        this.context = context;
        this.keysetName = keysetName;
        this.prefFileName = prefFileName;
        this.manager = manager;
    }
}
