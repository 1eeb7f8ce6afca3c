// Stand-in for Compose's DepthComparator (internal): orders layout nodes by depth, then by
// identity, so that distinct nodes of one depth are all kept.
package unnamed;

import java.util.Comparator;

public final class NodeDepthComparator implements Comparator<LayoutNode> {
    public static final NodeDepthComparator INSTANCE = new NodeDepthComparator();

    @Override
    public int compare(LayoutNode a, LayoutNode b) {
        int byDepth = Integer.compare(a.depth, b.depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
