// Stand-in for the obfuscated holder of Netty's raw field access (its PlatformDependent and shaded
// JCTools UnsafeAccess) as the copies name it: field offsets and reads and writes by offset.
// Hands on to Netty's own.
package unnamed;

import io.netty.util.internal.PlatformDependent;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static final Unsafe UNSAFE = io.netty.util.internal.shaded.org.jctools.util.UnsafeAccess.UNSAFE;
    /** The Java version that Netty runs on, such as 17. */
    public static final int javaVersion = PlatformDependent.javaVersion();

    private UnsafeAccess() {}

    /** The offset of the named field declared by type; throws where there is none. */
    public static long objectFieldOffset(Class type, String name) {
        return io.netty.util.internal.shaded.org.jctools.util.UnsafeAccess.fieldOffset(type, name);
    }

    /** The offset of the field, or -1 where raw access is not possible. */
    public static long objectFieldOffset(Field field) {
        return PlatformDependent.hasUnsafe() ? PlatformDependent.objectFieldOffset(field) : -1;
    }

    public static int getInt(Object object, long offset) {
        return PlatformDependent.getInt(object, offset);
    }

    public static void putObject(Object object, long offset, Object value) {
        PlatformDependent.putObject(object, offset, value);
    }

    /**
     * Writes the initial raw reference count, 2 (one reference), into the int at offset while the
     * object is being constructed, and publishes it.
     */
    public static void putInitialInt(Object object, long offset) {
        UNSAFE.putInt(object, offset, 2);
        UNSAFE.storeFence();
    }
}
