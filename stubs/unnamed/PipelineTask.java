// Stand-in for the obfuscated task that Netty's AbstractUnsafe queues once a bind has made the
// channel active (kind 0): fires channelActive through the channel's pipeline.
package unnamed;

public final class PipelineTask implements Runnable {
    public final int kind;
    public final ChannelUnsafe unsafe;

    public PipelineTask(int kind, ChannelUnsafe unsafe) {
        this.kind = kind;
        this.unsafe = unsafe;
    }

    @Override
    public void run() {
        if (kind == 0) {
            AbstractHandlerContext.invokeChannelActive(unsafe.channel.pipeline.head);
        }
    }
}
