// Stand-in for an obfuscated Netty type that the pipeline (io.netty.channel.c) is reached through
// in the copies' tasks. It declares nothing.
package unnamed;

public interface ChannelEventSource {}
