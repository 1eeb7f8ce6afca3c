package unnamed;

/**
 * activate and deactivate just toggle active; aggregateFlags starts at 0.
 */
public final class TailContext extends LifecycleNode {
    public boolean active;

    public TailContext() {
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
