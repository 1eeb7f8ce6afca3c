// Stand-in for the obfuscated task that Netty's AbstractUnsafe queues when a read could not begin
// (kind 1): fires exceptionCaught with the failure through the channel's pipeline.
package unnamed;

public final class PipelineErrorTask implements Runnable {
    public final int kind;
    public final ChannelUnsafe unsafe;
    public final Exception cause;

    public PipelineErrorTask(int kind, ChannelUnsafe unsafe, Exception cause) {
        this.kind = kind;
        this.unsafe = unsafe;
        this.cause = cause;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AbstractHandlerContext.invokeExceptionCaught(unsafe.channel.pipeline.head, cause);
        }
    }
}
