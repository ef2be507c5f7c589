/*
 * Drawable that strokes an 8px rounded-rectangle border with a three-stop gradient and slides the
 * gradient along the diagonal as progress goes from 0 to 1. onBoundsChange builds the shader for
 * the current size, animator updates store progress and request a redraw, and draw offsets the
 * shader by progress before stroking. draw needs that shader, so bounds must be set before the
 * first draw.
 */
package com.cynoria.live.utils;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GradientBorderDrawable extends Drawable {
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Repeats forever with a 2-second linear cycle; progress changes only while the animator runs,
     * and the holder of this drawable decides when to start or stop it.
     */
    public final ValueAnimator animator;
    public float progress = 0f;
    /**
     * Transparent at both ends with one opaque colour in the middle, so the border shows a single
     * bright band that fades out on each side.
     */
    public int[] gradientColors = {Color.TRANSPARENT, 0xFF00FF88, Color.TRANSPARENT};

    public GradientBorderDrawable() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8f);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            // Storing the value and invalidating makes the host call draw again with the new
            // offset on each frame.
            progress = (float) animator.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        RectF rectF = new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);

        Path path = new Path();
        // The path follows the bounds edge exactly, so the 8px stroke is centred on that edge.
        path.addRoundRect(rectF, 16f, 16f, Path.Direction.CW);
        
            Matrix matrix = new Matrix();
        // Example: 200 x 100 bounds at progress 0.5 shift the shader by (100, 50), half the
        // diagonal; at progress 1 the shift is one full diagonal.
        matrix.setTranslate(bounds.width() * progress, bounds.height() * progress);
            // Throws NullPointerException if onBoundsChange has not yet installed a shader.
            strokePaint.getShader().setLocalMatrix(matrix);

            canvas.drawPath(path, strokePaint);
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        // Stops at 0.2, 0.5 and 0.8 put the colour peak at the middle of the diagonal with
        // transparent ends; MIRROR reflects the pattern once the translated shader moves past the
        // 0..1 span.
        LinearGradient gradient = new LinearGradient(
            0, 0,
            bounds.width(), bounds.height(),
                gradientColors,
            new float[]{0.2f, 0.5f, 0.8f},
            Shader.TileMode.MIRROR);
        strokePaint.setShader(gradient);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha scales the whole border on top of the gradient's own transparency.
        strokePaint.setAlpha(alpha);
        maskPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
        maskPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the gradient itself contains transparent colours.
        return PixelFormat.TRANSLUCENT;
    }
}
