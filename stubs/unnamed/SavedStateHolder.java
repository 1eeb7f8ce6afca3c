// Stand-in for AndroidX's SavedStateHandle internals (private there) as the library copies read
// them: the regular values, the saved-state providers and the state flows, each by key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class SavedStateHolder {
    public final Store store = new Store();

    public static class Store {
        public final Map<String, Object> regular = new LinkedHashMap<>();
        public final Map<String, Object> providers = new LinkedHashMap<>();
        public final Map<String, Object> flows = new LinkedHashMap<>();
    }
}
