// Stand-in for ConstraintLayout's StateSet.Variant as StateSetParser builds it from a <Variant>
// tag: the size region it applies to (NaN where a bound is not given, in pixels) and its
// constraint set.
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

public final class LayoutVariant {
    public float minWidth = Float.NaN;
    public float maxWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxHeight = Float.NaN;
    public int constraintId = -1;

    public LayoutVariant(Context context, XmlResourceParser parser) {
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            switch (name) {
                case "region_widthMoreThan" -> minWidth = pixels(parser.getAttributeValue(i), density);
                case "region_widthLessThan" -> maxWidth = pixels(parser.getAttributeValue(i), density);
                case "region_heightMoreThan" -> minHeight = pixels(parser.getAttributeValue(i), density);
                case "region_heightLessThan" -> maxHeight = pixels(parser.getAttributeValue(i), density);
                case "constraints" -> constraintId = parser.getAttributeResourceValue(i, constraintId);
                default -> { }
            }
        }
    }

    // "600.0dip" or "600dp" gives 600 times the density, "600px" or "600" gives 600.
    private static float pixels(String value, float density) {
        String number = value.replaceAll("[a-z]+$", "");
        float amount = Float.parseFloat(number);
        return value.endsWith("dp") || value.endsWith("dip") ? amount * density : amount;
    }
}
