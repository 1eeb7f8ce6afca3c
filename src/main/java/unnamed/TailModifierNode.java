/*
 * A LifecycleNode subclass that keeps its own lifecycle state in one boolean and prints itself as
 * "<tail>".
 */
package unnamed;

/**
 * activate and deactivate just toggle active; aggregateFlags starts at 0.
 */
public final class TailModifierNode extends LifecycleNode {
    /**
     * Public, so code can read or set it directly as well as through activate and deactivate.
     */
    public boolean active;

    public TailModifierNode() {
        this.aggregateFlags = 0;
    }

    @Override
    public final void activate() {
        this.active = true;
    }

    @Override
    public final void deactivate() {
        this.active = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
