// Stand-in for the obfuscated holder of Netty's raw field access as the copies name it: the write
// of an initial reference count while an object is being constructed (PlatformDependent's
// safeConstructPutInt, package-private there).
package unnamed;

import static io.netty.util.internal.shaded.org.jctools.util.UnsafeAccess.UNSAFE;

public final class UnsafeAccess {
    private UnsafeAccess() {}

    /**
     * Writes the initial raw reference count, 2 (one reference), into the int at offset while the
     * object is being constructed, and publishes it.
     */
    public static void putInitialInt(Object object, long offset) {
        UNSAFE.putInt(object, offset, 2);
        UNSAFE.storeFence();
    }
}
