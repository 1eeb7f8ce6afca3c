/*
 * Wraps a concurrent map sized at 16, with an empty nested Key.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class DrawableCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>(16);

    public static final class Key {
    }

}
