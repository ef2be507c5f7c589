/*
 * Prepares paints and colours for drawing a shadow. setShadowColor derives three alpha levels from
 * one colour, and the constructor starts them from opaque black.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowHelper {
    /**
     * Static gradient colour and stop arrays shared by every instance. The colour arrays start
     * zero-filled, and the corner stops begin with two zeros.
     */
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public int shadowAlphaStrong;
    public int shadowAlphaMid;
    public int shadowAlphaWeak;
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint shadowPaint;

    public ShadowHelper() {
        setShadowColor(-16777216);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, and shadowPaint copies the dithering and fill style of
        // cornerPaint.
        Paint paint = new Paint(4);
        this.cornerPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.shadowPaint = new Paint(paint);
    }

    public final void setShadowColor(int color) {
        // Alpha 68, 20 and 0 out of 255; for black these give 0x44000000, 0x14000000 and fully
        // transparent. The border paint takes the strongest of the three.
        this.shadowAlphaStrong = ColorUtils.setAlphaComponent(color, 68);
        this.shadowAlphaMid = ColorUtils.setAlphaComponent(color, 20);
        this.shadowAlphaWeak = ColorUtils.setAlphaComponent(color, 0);
        this.borderPaint.setColor(this.shadowAlphaStrong);
    }
}
