// Stand-in for zhpan's IndicatorView (com.zhpan.indicator.IndicatorView): one rounded slider per
// page of a ViewPager2, in a row; the current page's slider is wider and brighter. Sizes in px:
// setSliderWidth(normal, checked), setSliderHeight(height); the gap between sliders is the normal width.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float normalWidth;
    private float checkedWidth;
    private float sliderHeight;
    private final int normalColor = Color.parseColor("#80FFFFFF");
    private final int checkedColor = Color.WHITE;
    private int pageSize;
    private int currentPosition;
    private ViewPager2 viewPager;
    private RecyclerView.Adapter<?> observedAdapter;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshPageSize();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshPageSize();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshPageSize();
        }
    };

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        normalWidth = 8 * density;
        checkedWidth = 8 * density;
        sliderHeight = 8 * density;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (viewPager.getAdapter() != observedAdapter) {
                    refreshPageSize();
                }
                invalidate();
            }
        });
        currentPosition = viewPager.getCurrentItem();
        refreshPageSize();
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
    }

    private void refreshPageSize() {
        RecyclerView.Adapter<?> adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
        }
        pageSize = adapter == null ? 0 : adapter.getItemCount();
        requestLayout();
        invalidate();
    }

    private float contentWidth() {
        return pageSize == 0 ? 0 : (pageSize - 1) * (normalWidth + normalWidth) + checkedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pager's adapter may be set after setupWithViewPager: pick it up here.
        if (viewPager != null && viewPager.getAdapter() != observedAdapter) {
            refreshPageSize();
        }
        int width = resolveSize((int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager != null && viewPager.getAdapter() != observedAdapter) {
            refreshPageSize();
        }
        if (pageSize == 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth()) / 2f;
        float top = (getHeight() - sliderHeight) / 2f;
        float radius = sliderHeight / 2f;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            float width = checked ? checkedWidth : normalWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            rect.set(left, top, left + width, top + sliderHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + normalWidth;
        }
    }
}
