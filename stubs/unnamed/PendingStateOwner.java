// Stand-in for an obfuscated owner of a PendingState, which the merged runnable applies.
package unnamed;

public class PendingStateOwner {
    /** A PendingState. */
    public Object pendingState = new PendingState();
}
