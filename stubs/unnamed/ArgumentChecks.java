// Stand-in for Netty's ObjectUtil checks as the obfuscated copies name them. Hands on to Netty.
package unnamed;

import io.netty.util.internal.ObjectUtil;

public final class ArgumentChecks {
    private ArgumentChecks() {}

    /** Returns i; throws IllegalArgumentException unless it is above 0. */
    public static int checkPositive(int i, String name) {
        return ObjectUtil.checkPositive(i, name);
    }
}
