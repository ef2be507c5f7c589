/*
 * Paints in three passes from fields of the l5 object. draw fills the canvas with color e, then
 * drawBitmapLayer copies bitmap d, then a stroke of color f and width g outlines the clip bounds.
 * Any Throwable during drawing is swallowed, so a failed frame keeps whatever was painted before
 * the failure. Alpha and color filters are ignored, and opacity is reported as unknown.
 */
package app.map;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.amap.api.col._3sl.l5;

public final class MapOverlayDrawable extends Drawable {
    public final l5 state;

    public MapOverlayDrawable(l5 bitmapState) {
        this.state = bitmapState;
    }

    public final void drawBitmapLayer(Canvas canvas) {
        Rect destRect;
        Paint paint = new Paint();
        Rect srcRect = new Rect();
        Rect dstRect = new Rect();

        destRect = dstRect;

        srcRect.left = 0;
        srcRect.top = 0;
        l5 localState = this.state;
        // The source covers the whole bitmap, while the destination keeps the bitmap's height but
        // takes c as its width, so the bitmap is scaled horizontally: a 200-pixel-wide bitmap with
        // c at 100 is drawn at half width.
        srcRect.right = localState.d.getWidth();
        srcRect.bottom = localState.d.getHeight();
        destRect.left = 0;
        destRect.top = new int[]{0, 0}[0];
        destRect.right = localState.c;
        destRect.bottom = localState.d.getHeight();

        canvas.drawBitmap(localState.d, srcRect, destRect, paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        try {
            l5 state = this.state;
            canvas.drawColor(state.e);
            drawBitmapLayer(canvas);

            Paint paint = new Paint();
            Rect clipBounds = canvas.getClipBounds();

            paint.setColor(state.f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(state.g);

            // The border is drawn last, so it sits above the bitmap.
            canvas.drawRect(clipBounds, paint);
        } catch (Throwable err) {
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
    }
}
