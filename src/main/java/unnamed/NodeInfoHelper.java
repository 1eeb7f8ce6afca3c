/*
 * Non-instantiable static helpers that forward to AccessibilityNodeInfo's unique id and
 * text-selectable queries.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoHelper {
    private NodeInfoHelper() {
    }

    public static String uniqueIdOf(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static boolean isSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }
}
