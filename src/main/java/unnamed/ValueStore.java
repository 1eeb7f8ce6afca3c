/*
 * String-keyed store offering a map view, key checks, lookup and retrieval with a supplier.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface ValueStore {
    Map asMap();

    boolean containsKey(Object obj);

    Object lookup(String str);

    ValueStoreEntry getOrCompute(String str, Function0 function0);
}
