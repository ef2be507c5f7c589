/*
 * Fades the top edge of a RecyclerView's content. onDraw runs before the children and opens an
 * offscreen layer over the whole view; onDrawOver runs after them, masks the top strip with a
 * gradient and composites the layer back. The two calls share saveLayerId and the single paint, so
 * each frame needs both of them, in that order.
 */
package com.cynoria.live.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public  final class FadingEdgeDecoration extends  RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    /**
     * DST_IN keeps the already drawn items only where the mask is opaque, scaling their alpha by
     * the mask's alpha.
     */
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public int saveLayerId;

    /**
     * The gradient runs from y 0 to 50, and CLAMP keeps it black below 50, so within the 100px
     * mask rectangle only the top 50 pixels fade and the rest stays fully visible.
     */
    public final LinearGradient fadeGradient = new LinearGradient(
            0, 0, 0, 50,
            new int[]{Color.TRANSPARENT, Color.BLACK},  // 渐变透明到不透明
            null,
            Shader.TileMode.CLAMP
    );

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // The returned id is needed by restoreToCount; the paint carries no xfermode here because
        // onDrawOver clears it before returning.
        saveLayerId = canvas.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // 绘制渐变蒙版
        paint.setXfermode(xfermode);
        paint.setShader(fadeGradient);
        canvas.drawRect(0, 0, parent.getRight(), 100, paint);

        // 恢复绘制
        paint.setXfermode(null);
        // Restoring to the saved count composites the masked layer onto the real canvas; without
        // it, later drawing would still go into the offscreen layer.
        canvas.restoreToCount(saveLayerId);
    }
}
