/*
 * Image span that centres its drawable on the middle of the text's ascent-to-descent band instead
 * of resting it on the baseline. getSize reports line metrics spanning the drawable's height
 * around that middle, and draw translates the canvas to the same middle, so both methods must use
 * the same formula to stay aligned.
 */
package com.cynoria.live.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) { super(drawable); }

    @Override
    public int getSize(@NonNull Paint paint, @NonNull CharSequence text,
                       int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The width reported to layout is bounds.right, which equals the drawable's width only
        // when its bounds start at x 0.
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int textHeight = fmPaint.descent - fmPaint.ascent;
            int drawableHeight = bounds.bottom - bounds.top;
            // Example: ascent -20 and descent 6 give textHeight 26 and centerY -7; a 20px drawable
            // then sets ascent -17 and descent 3, centred on -7.
            int centerY = fmPaint.ascent + textHeight / 2;

            fm.ascent = centerY - drawableHeight / 2;
            fm.descent = centerY + drawableHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return bounds.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        // Save and restore bracket the translate so that later text and spans are drawn without
        // the offset.
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Same centre as in getSize, measured from baseline y: with descent 6, ascent -20 and a
        // 20px drawable, transY = y + 6 - 13 - 10 = y - 17, matching the -17 ascent reported
        // there.
        int transY = y + fm.descent - (fm.descent - fm.ascent) / 2 -
                (b.getBounds().bottom - b.getBounds().top) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
