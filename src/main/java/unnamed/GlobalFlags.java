/*
 * Holds a singleton and two shared static AtomicBoolean flags, started and stopped, which both
 * begin false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlobalFlags {
    public static final GlobalFlags INSTANCE = new GlobalFlags();
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicBoolean stopped = new AtomicBoolean(false);

    private GlobalFlags() {
    }

}
