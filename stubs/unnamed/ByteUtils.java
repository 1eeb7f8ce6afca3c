// Stand-in for the obfuscated BouncyCastle helper that writes a number as big-endian bytes of a
// given length; hands on to BouncyCastle's XMSSUtil.
package unnamed;

import org.bouncycastle.pqc.crypto.xmss.XMSSUtil;

public final class ByteUtils {
    private ByteUtils() {}

    public static byte[] toBytes(int value, int length) {
        return XMSSUtil.toBytesBigEndian(value, length);
    }
}
