// Stand-in for Compose's FontVariation.Settings as TypefaceVariationHelper reads it: the list of
// axis settings.
package unnamed;

import java.util.List;

public final class FontVariationSet {
    public final List<Setting> settings;

    public FontVariationSet(List<Setting> settings) {
        this.settings = settings;
    }

    /** One axis, such as 'wght' 400. */
    public static final class Setting {
        public final String axisName;
        public final float value;

        public Setting(String axisName, float value) {
            this.axisName = axisName;
            this.value = value;
        }
    }
}
