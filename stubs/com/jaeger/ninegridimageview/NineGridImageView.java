// Stand-in for NineGridImageView (com.jaeger.ninegridimageview.NineGridImageView): up to nine images
// in a grid (one image alone, four as 2x2, otherwise three columns), square cells, 4dp gaps; each
// cell is filled by the adapter set with setAdapter from the list given to setImagesData.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import grid.ImageLoader;

public class NineGridImageView extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private final int gap;
    private ImageLoader adapter;
    private final List<Object> images = new ArrayList<>();

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ImageLoader adapter) {
        this.adapter = adapter;
        bind();
    }

    public void setImagesData(List<?> data) {
        images.clear();
        if (data != null) {
            for (Object item : data) {
                if (images.size() == MAX_SIZE) {
                    break;
                }
                images.add(item);
            }
        }
        bind();
    }

    private void bind() {
        int count = images.size();
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }
        if (adapter != null) {
            for (int i = 0; i < count; i++) {
                adapter.displayImage(getContext(), (ImageView) getChildAt(i), images.get(i));
            }
        }
        requestLayout();
    }

    private int columns() {
        int count = images.size();
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = images.size();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int columns = columns();
        int rows = (count + columns - 1) / columns;
        int available = width - getPaddingLeft() - getPaddingRight();
        // Cells are as wide as a third of the row, or two thirds for a single image.
        int cell = count == 1 ? (available - gap) * 2 / 3 : (available - 2 * gap) / 3;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, getPaddingTop() + getPaddingBottom() + rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
