/*
 * Reads the theme's elevation-overlay switch, the overlay, accent and surface colors, and the
 * screen density once, in the constructor. blendOverlay then tints a background color according to
 * an elevation in pixels. Only a background whose opaque form equals the surface color is tinted.
 * The overlay strength grows logarithmically with elevation in dp. An optional accent color is
 * composited on top at a fixed low alpha, and the caller's original alpha is put back at the end.
 */
package app.elevation;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;

/**
 * elevation叠加提供程序
 */
public final class ElevationOverlayProvider {
    /**
     * round(255 × 0.02) = round(5.1) = 5, the alpha given to the accent layer.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(255 * 0.02d);

    public final int overlayColor;
    public final int surfaceColor;
    public final int accentColor;
    public final float density;
    public final boolean enabled;

    public ElevationOverlayProvider(Context context) {
        // Each lookup falls back to false or 0 when the theme does not resolve the attribute. A 0
        // accent color later switches the accent layer off.
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;

        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public final int blendOverlay(int backgroundColor, float elevation) {
        // 如果不启用elevation叠加，或者背景色不是"colorSurface"色，则不显示叠加层，直接返回原背景色。
        if (!enabled || ColorUtils.setAlphaComponent(backgroundColor, 255) != surfaceColor) {
            return backgroundColor;
        }

        float overlayAlphaFraction;
        // Zero or negative elevation, or a non-positive density, gives a zero fraction, so the
        // layer step leaves the background unchanged.
        if (density <= 0 || elevation <= 0) {
            overlayAlphaFraction = 0;
        } else {
            float dp = elevation / density;
            // Example: 8 px at density 2 is 4 dp; ln(5) ≈ 1.609, and 4.5 × 1.609 + 2 ≈ 9.24, so
            // the fraction is about 0.092. The result is capped at 1.
            overlayAlphaFraction =
                    Math.min(((4.5f * (float) Math.log1p(dp)) + 2f) / 100f, 1f);
        }

        int backgroundAlpha = Color.alpha(backgroundColor);

        // 1. First apply the translucent foreground overlay color to the opaque background color
        // 2.  If there is also a translucent accent color overlay, composite this over the previously blended color
        int result =
                MaterialColors.layer(
                        ColorUtils.setAlphaComponent(backgroundColor, 255),
                        overlayColor,
                        overlayAlphaFraction);

        // The accent is added only when some overlay was applied and the theme supplied a non-zero
        // accent.
        if (overlayAlphaFraction > 0.0f && accentColor != 0) {
            result =
                    ColorUtils.compositeColors(
                            ColorUtils.setAlphaComponent(accentColor, ACCENT_ALPHA), result);
        }

        // Original background may not be opaque, so use the original background alpha to have the
        // same translucency.
        return ColorUtils.setAlphaComponent(result, backgroundAlpha);
    }
}
