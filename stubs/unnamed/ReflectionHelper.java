// Stand-in for Netty's ReflectionUtil as the obfuscated copies name it. Hands on to Netty.
package unnamed;

import io.netty.util.internal.ReflectionUtil;

import java.lang.reflect.AccessibleObject;

public final class ReflectionHelper {
    private ReflectionHelper() {}

    /** Makes the member accessible; returns the failure (all of them runtime exceptions), or null. */
    public static RuntimeException trySetAccessible(AccessibleObject member, boolean checkAccessible) {
        return (RuntimeException) ReflectionUtil.trySetAccessible(member, checkAccessible);
    }
}
