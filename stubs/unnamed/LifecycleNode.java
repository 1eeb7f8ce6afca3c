// Stand-in for an obfuscated Compose modifier-node base class: a node that is activated when it
// joins a layout and deactivated when it leaves, with the kinds of the nodes below it.
package unnamed;

public abstract class LifecycleNode {
    /** The kinds of this node and its children, as bit flags. */
    public int aggregateFlags = -1;

    public abstract void activate();

    public abstract void deactivate();
}
