// Stand-in for the obfuscated Compose helper that writes font variation settings in the form
// Paint.setFontVariationSettings takes: "'wght' 400.0, 'ital' 1.0".
package unnamed;

import android.content.Context;

public final class FontVariationFormatter {
    private FontVariationFormatter() {}

    public static String format(FontVariationSet variations, Context context) {
        StringBuilder builder = new StringBuilder();
        for (FontVariationSet.Setting setting : variations.settings) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append('\'').append(setting.axisName).append("' ").append(setting.value);
        }
        return builder.toString();
    }
}
