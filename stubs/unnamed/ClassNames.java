// Stand-in for the obfuscated name of Netty's StringUtil.simpleClassName, to which it hands on.
package unnamed;

import io.netty.util.internal.StringUtil;

public final class ClassNames {
    private ClassNames() {}

    public static String simpleName(Class<?> type) {
        return StringUtil.simpleClassName(type);
    }

    public static String simpleNameOf(Object value) {
        return StringUtil.simpleClassName(value);
    }
}
