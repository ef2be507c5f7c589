/*
 * A FrameLayout that draws through a hardware layer and, when detached from its window, recycles a
 * bitmap background and clears it. It also keeps a reference to a source view, set either through
 * setBlurSourceView or through the public field. The radius and downsample setters only check
 * their arguments.
 */
package com.cynoria.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 使用硬件加速图层的容器视图，从窗口分离时回收背景位图
 */
public class BlurView extends FrameLayout {

    //模糊背景的源视图
    @Nullable
    public View blurSourceView;

    /**
     * Every constructor sets a hardware layer with no paint, so the view and its children are
     * drawn into an offscreen GPU layer. The three overloads differ only in the arguments they
     * pass to FrameLayout.
     */
    public BlurView(@NonNull Context context) {
        super(context);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Final, so a subclass cannot skip the recycling. Only a BitmapDrawable background is handled;
     * any other drawable is left in place.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 回收背景位图
        if (getBackground() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) getBackground()).getBitmap();
            // A null bitmap or one that is already recycled is skipped, so recycle() runs only on
            // a live bitmap.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // A view attached again must not draw the recycled bitmap.
            setBackground(null);
        }
    }

    /**
     * 将模糊半径限制在 0-25 之间，结果不会被保存
     *
     * @param radius 模糊半径
     */
    public void setBlurRadius(float radius) {
        float clampRadius = Math.min(25f, Math.max(0f, radius));
    }

    /**
     * 校验降采样因子，不大于 0 时抛出异常
     *
     * @param factor 降采样因子（大于0）
     */
    public void setDownsampleFactor(int factor) {
        if (factor <= 0) {
            throw new IllegalArgumentException("下采样因子必须大于 0");
        }
    }

    /**
     * 设置模糊背景的源视图
     *
     * @param sourceView 源视图
     */
    public void setBlurSourceView(@Nullable View sourceView) {
        // Stores the reference as given; null clears it.
        this.blurSourceView = sourceView;
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

}
