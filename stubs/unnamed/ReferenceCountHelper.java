// Stand-in for Netty's ReferenceCountUtil as the obfuscated copies name it. Hands on to Netty.
package unnamed;

import io.netty.util.ReferenceCountUtil;

public final class ReferenceCountHelper {
    private ReferenceCountHelper() {}

    /** Releases the message where it is reference counted; true when that freed it. */
    public static boolean release(Object message) {
        return ReferenceCountUtil.release(message);
    }

    /** As release, but logs a failure instead of throwing it. */
    public static void safeRelease(Object message) {
        ReferenceCountUtil.safeRelease(message);
    }

    public static Object touch(Object message) {
        return ReferenceCountUtil.touch(message);
    }
}
