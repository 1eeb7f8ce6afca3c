// Stand-in for Netty's Bootstrap settings (AbstractBootstrap's private fields) as the library
// copies read them.
package unnamed;

import io.netty.channel.ChannelFactory;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.util.AttributeKey;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClientBootstrap {
    public EventLoopGroup group;
    public ChannelFactory<?> channelFactory;
    public ChannelHandler handler;
    public final Map<ChannelOption<?>, Object> options = new LinkedHashMap<>();
    public final Map<AttributeKey<?>, Object> attrs = new ConcurrentHashMap<>();
}
