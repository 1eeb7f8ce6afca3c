// Stand-in for the obfuscated pipeline tasks that the copies' merged runnable (TaskRunnable) runs
// on a pipeline's head context.
package unnamed;

public final class ChannelTasks {
    private ChannelTasks() {}

    /** Fires channelInactive from the head, as a channel that was disconnected does. */
    public static void handle(AbstractHandlerContext head) {
        AbstractHandlerContext.invokeChannelInactive(head);
    }

    /** Tells the handler after the head that it was added, as a pending handler-added task does. */
    public static void notifyTarget(AbstractHandlerContext head) {
        AbstractHandlerContext.invokeHandlerAdded(head.next);
    }
}
