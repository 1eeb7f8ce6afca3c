// Stand-in for Netty's DNS name encoding (DefaultDnsRecordEncoder.encodeName, not public): each
// label as a length byte and its ASCII bytes, then a zero byte; "." and "" are the root.
package unnamed;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public final class DomainNames {
    private DomainNames() {}

    public static void write(String name, ByteBuf out) {
        for (String label : name.split("\\.")) {
            if (label.isEmpty()) {
                continue;
            }
            byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
            out.writeByte(bytes.length);
            out.writeBytes(bytes);
        }
        out.writeByte(0);
    }
}
