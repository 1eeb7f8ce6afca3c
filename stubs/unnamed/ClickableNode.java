// Stand-in for a Compose foundation modifier node (internal there) whose semantics click action
// runs its onClick function.
package unnamed;

import kotlin.jvm.functions.Function0;

public class ClickableNode {
    public final Function0<?> onClick;

    public ClickableNode(Function0<?> onClick) {
        this.onClick = onClick;
    }
}
