/*
 * Provides Compose elevation styling. withShadow chains an optional shadow layer, a shaped
 * background and a clip. elevatedColor tints only the theme surface color, and only when tonal
 * elevation is enabled; the amount grows with elevation, and the blended result is packed into a
 * long color. toHalf serves the non-sRGB packing path.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.ULong;

public abstract class ElevationOverlayKt {
    /**
     * A static composition local whose default value comes from DefaultValueProvider when nothing
     * provides one.
     */
    public static final ProvidableCompositionLocal LocalElevationOverlay = CompositionLocalKt.staticCompositionLocalOf(new DefaultValueProvider(26));

    public static final Modifier withShadow(Modifier modifier, Shape shape, long color, float elevation) {
        Modifier shadow = Modifier.Companion;
        if (elevation > 0.0f) {
            LayerOrigin.companion.getClass();
            long origin = LayerOrigin.CENTER;
            long shadowColor = GraphicsLayerScopeKt.getDefaultShadowColor();
            ClipDefaults.companion.getClass();
            CompositingModes.companion.getClass();
            shadow = GraphicsLayers.layer(shadow, 1.0f, elevation, origin, shape, false, shadowColor, shadowColor, CompositingModes.AUTO);
        }
        // The chain runs the shadow layer (only when elevation is positive), then the background
        // in color and shape, then a clip to that same shape.
        return ClipKt.clip(BackgroundModifiers.background(modifier.then(shadow).then(Modifier.Companion), color, shape), shape);
    }

    public static final long elevatedColor(long color, float elevation, ComposerScope composer) {
        ThemeLocal themeLocal = ThemeLocals.LOCAL;
        ThemeAccess.INSTANCE.getClass();
        ThemeColors colors = ThemeAccess.colors(composer);
        boolean tonalElevationEnabled = ((Boolean) composer.consume(ElevationLocals.TONAL_ELEVATION_ENABLED)).booleanValue();
        long surface = colors.surface;
        // Non-surface colors, or any color while tonal elevation is off, come back unchanged.
        if (!ColorValue.same(color, surface) || !tonalElevationEnabled) {
            return color;
        }
        if (DpValues.same(elevation, 0.0f)) {
            return surface;
        }
        // Tint alpha is (4.5 ln(elevation+1) + 2) / 100, so elevation 3 gives about (4.5 × 1.386 +
        // 2) / 100 ≈ 0.082. The tint is converted into the surface's color space before blending.
        long overlay = ColorValue.convert(ColorValue.withAlpha(((((float) Math.log(elevation + 1.0f)) * 4.5f) + 2.0f) / 100.0f, colors.surfaceTint), ColorValue.colorSpace(surface));
        float backgroundAlpha = ColorValue.alpha(surface);
        float overlayAlpha = ColorValue.alpha(overlay);
        float remaining = 1.0f - overlayAlpha;
        // Source-over alpha: an opaque surface under a 0.082 overlay gives 1.0 × 0.918 + 0.082 =
        // 1.0.
        float alpha = (backgroundAlpha * remaining) + overlayAlpha;
        float blue = 0.0f;
        // Each channel is an alpha-weighted mix divided by the result alpha, or 0 when that alpha
        // is 0 to avoid dividing by zero.
        float red = alpha == 0.0f ? 0.0f : (((ColorValue.red(surface) * backgroundAlpha) * remaining) + (ColorValue.red(overlay) * overlayAlpha)) / alpha;
        float green = alpha == 0.0f ? 0.0f : (((ColorValue.green(surface) * backgroundAlpha) * remaining) + (ColorValue.green(overlay) * overlayAlpha)) / alpha;
        if (alpha != 0.0f) {
            blue = (((ColorValue.blue(surface) * backgroundAlpha) * remaining) + (overlayAlpha * ColorValue.blue(overlay))) / alpha;
        }
        androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace = ColorValue.colorSpace(surface);
        if (colorSpace.isSrgb()) {
            ULong.Companion unsignedLongs = ULong.Companion;
            // sRGB: 8-bit ARGB packed into the upper 32 bits
            return ((long) (((int) ((blue * 255.0f) + 0.5f))
                    | (((int) ((alpha * 255.0f) + 0.5f)) << 24)
                    | (((int) ((red * 255.0f) + 0.5f)) << 16)
                    | (((int) ((green * 255.0f) + 0.5f)) << 8))) << 32;
        }
        // Outside sRGB, half-float red, green and blue go to bits 48, 32 and 16. A 10-bit alpha
        // goes to bit 6, so 1.0 becomes 1023, and the color space id fills the low 6 bits.
        short redHalf = toHalf(red);
        short greenHalf = toHalf(green);
        short blueHalf = toHalf(blue);
        int alphaBits = (int) ((Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f) + 0.5f);
        long result = (colorSpace.getId$ui_graphics_release() & 0x3fL)
                | ((blueHalf & 0xffffL) << 16)
                | ((redHalf & 0xffffL) << 48)
                | ((greenHalf & 0xffffL) << 32)
                | ((alphaBits & 0x3ffL) << 6);
        ULong.Companion unsignedLongs = ULong.Companion;
        return result;
    }

    // Encodes a 32-bit float as 16-bit half-precision bits
    private static short toHalf(float value) {
        int bits = Float.floatToRawIntBits(value);
        int sign = bits >>> 31;
        int exponent = (bits >>> 23) & 0xff;
        int mantissa = bits & 0x7fffff;
        int outExponent;
        int outMantissa;
        // An all-ones exponent means infinity or NaN; NaN keeps mantissa 0x200 so it stays NaN.
        if (exponent == 255) {
            outExponent = 31;
            outMantissa = mantissa != 0 ? 0x200 : 0;
        } else {
            // Rebiasing from float bias 127 to half bias 15 subtracts 112. For example, 1.0f has
            // exponent 127, which gives 15 and half bits 0x3C00.
            exponent -= 112;
            if (exponent >= 31) {
                outExponent = 31;
                outMantissa = 0;
            } else if (exponent <= 0) {
                outExponent = 0;
                if (exponent >= -10) {
                    int shifted = (mantissa | 0x800000) >> (1 - exponent);
                    if ((shifted & 0x1000) != 0) {
                        shifted += 0x2000;
                    }
                    outMantissa = shifted >> 13;
                } else {
                    outMantissa = 0;
                }
            } else {
                outMantissa = mantissa >> 13;
                // Rounds half up on the first dropped mantissa bit, and a carry out of the
                // mantissa moves into the exponent.
                if ((bits & 0x1000) != 0) {
                    return (short) ((((exponent << 10) | outMantissa) + 1) | (sign << 15));
                }
                outExponent = exponent;
            }
        }
        return (short) ((sign << 15) | (outExponent << 10) | outMantissa);
    }
}
