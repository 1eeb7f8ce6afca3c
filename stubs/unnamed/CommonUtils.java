// Stand-in for obfuscated library helpers that the library copies call: an array as a list
// (Kotlin's asList) and the Koin of an Android component (koin-android's getKoin), handing on to
// the real ones.
package unnamed;

import android.content.ComponentCallbacks;

import java.util.Arrays;
import java.util.List;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;

public final class CommonUtils {
    private CommonUtils() {}

    public static List<Object> fromArray(Object[] array) {
        return Arrays.asList(array);
    }

    public static Koin getKoin(ComponentCallbacks component) {
        return ComponentCallbackExtKt.getKoin(component);
    }
}
