// Stand-in for a Material 3 modifier node that draws in a colour (internal there): its colour
// producer and the composition-local values it reads.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TintedNode {
    public final ColorProvider colorProvider;
    public final Map<Object, Object> locals = new HashMap<>();

    public TintedNode(ColorProvider colorProvider) {
        this.colorProvider = colorProvider;
    }
}
