// Stand-in for ConstraintLayout's StateSet.State as StateSetParser builds it from a <State> tag:
// its id, the constraint set it uses and its <Variant>s.
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;

public final class LayoutState {
    public int id = -1;
    public int constraintId = -1;
    public final ArrayList<LayoutVariant> variants = new ArrayList<>();

    public LayoutState(Context context, XmlResourceParser parser) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            if ("id".equals(name)) {
                id = parser.getAttributeResourceValue(i, id);
            } else if ("constraints".equals(name)) {
                constraintId = parser.getAttributeResourceValue(i, constraintId);
            }
        }
    }
}
