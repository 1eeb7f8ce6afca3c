/*
 * Turns a raw DNS answer record into an InetAddress labeled with the given hostname, which can
 * first be converted from ASCII to Unicode with IDN. A record that is not raw, or whose data is
 * neither 4 nor 16 bytes, gives null.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufHolder;
import io.netty.handler.codec.dns.DnsRawRecord;
import io.netty.handler.codec.dns.DnsRecord;
import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class ByteAddressConverter {
    private ByteAddressConverter() {
    }

    public static InetAddress toInetAddress(DnsRecord record, String hostname, boolean useUnicode) {
        if (record instanceof DnsRawRecord) {
            ByteBuf content = ((ByteBufHolder) record).content();
            int length = content.readableBytes();
            // only 4-byte (IPv4) and 16-byte (IPv6) addresses are decoded
            if (length == 4 || length == 16) {
                byte[] bytes = new byte[length];
                // This is an absolute read starting at readerIndex, so the buffer's reader index
                // is left unchanged.
                content.getBytes(content.readerIndex(), bytes);
                try {
                    return InetAddress.getByAddress(useUnicode ? IDN.toUnicode(hostname) : hostname, bytes);
                } catch (UnknownHostException e) {
                    // getByAddress rejects only an illegal address length, which the length check
                    // above already excludes.
                    throw new Error(e);
                }
            }
        }
        return null;
    }
}
