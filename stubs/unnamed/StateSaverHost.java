// Stand-in for a saveable state registry host (internal to Compose/AndroidX): the saver that
// writes its state into a Bundle, if any.
package unnamed;

import android.os.Bundle;

public class StateSaverHost {
    public Saver saver;

    public interface Saver {
        void saveState(Bundle bundle);
    }
}
