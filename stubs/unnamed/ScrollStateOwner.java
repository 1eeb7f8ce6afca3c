// Stand-in for an obfuscated view that keeps a scroll state (0 is idle) that the merged runnable
// resets.
package unnamed;

public interface ScrollStateOwner {
    void updateScrollState(int state);
}
