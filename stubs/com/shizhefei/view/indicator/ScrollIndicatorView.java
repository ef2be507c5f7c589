// Stand-in for shizhefei's ScrollIndicatorView (com.shizhefei.view.indicator.ScrollIndicatorView):
// a horizontally scrolling row of tabs made by an ItemClickCallback adapter, a slider
// (TabScrollBar) drawn under the selected tab. With split-auto on (the default) tabs that fit
// share the whole width. Members the code spells obfuscated: `f` the pager's scroll state
// (ViewPager.SCROLL_STATE_*), `b(position)` scrolls the row to bring that tab to the middle.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import indicator.ItemClickCallback;
import indicator.OnItemSelectListener;
import scrollbar.TabScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView {
    /** The attached pager's scroll state; the row follows a selection only while it is idle (0). */
    public int f;
    /** Whether tapping a tab selects it (always true here). */
    public boolean itemClickable = true;
    private final LinearLayout tabs;
    private ItemClickCallback adapter;
    private OnItemSelectListener onItemSelectListener;
    private TabScrollBar scrollBar;
    private boolean splitAuto = true;
    private int currentItem = -1;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSplitAuto(boolean splitAuto) {
        this.splitAuto = splitAuto;
        setFillViewport(splitAuto);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    public void setScrollBar(TabScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    public void setAdapter(ItemClickCallback adapter) {
        this.adapter = adapter;
        tabs.removeAllViews();
        notifyDataSetChanged();
    }

    /** Asks the adapter for every tab again, handing back each tab's previous view. */
    public void notifyDataSetChanged() {
        int count = adapter == null ? 0 : adapter.getCount();
        while (tabs.getChildCount() > count) {
            tabs.removeViewAt(tabs.getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            FrameLayout holder;
            View old = null;
            if (i < tabs.getChildCount()) {
                holder = (FrameLayout) tabs.getChildAt(i);
                old = holder.getChildCount() > 0 ? holder.getChildAt(0) : null;
            } else {
                holder = new FrameLayout(getContext());
                holder.setOnClickListener(this::onTabClicked);
                tabs.addView(holder, tabParams());
            }
            holder.setTag(i);
            View tab = adapter.getViewForTab(i, old, holder);
            if (tab != old) {
                holder.removeAllViews();
                if (tab != null) {
                    if (tab.getParent() instanceof ViewGroup) {
                        ((ViewGroup) tab.getParent()).removeView(tab);
                    }
                    holder.addView(tab);
                }
            }
            holder.setSelected(i == currentItem);
        }
        if (currentItem >= count) {
            currentItem = count - 1;
        }
        invalidate();
    }

    private void onTabClicked(View holder) {
        int position = (Integer) holder.getTag();
        View tab = ((ViewGroup) holder).getChildCount() > 0 ? ((ViewGroup) holder).getChildAt(0) : holder;
        if (adapter != null) {
            adapter.onTabClick(position, tab);
        }
        int previous = currentItem;
        setCurrentItem(position, true);
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelected(position, tab, previous);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item, boolean anim) {
        int count = tabs.getChildCount();
        if (item < 0 || item >= count) {
            return;
        }
        currentItem = item;
        for (int i = 0; i < count; i++) {
            tabs.getChildAt(i).setSelected(i == item);
        }
        if (f == 0) {
            b(item);
        }
        invalidate();
    }

    /** Scrolls so that this tab sits in the middle of the row (as far as the row allows). */
    public void b(int position) {
        View tab = position >= 0 && position < tabs.getChildCount() ? tabs.getChildAt(position) : null;
        if (tab == null) {
            return;
        }
        Runnable scroll = () -> smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        if (tab.getWidth() == 0) {
            post(scroll);
        } else {
            scroll.run();
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, splitAuto ? 1.0f : 0.0f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || currentItem < 0 || currentItem >= tabs.getChildCount()) {
            return;
        }
        View tab = tabs.getChildAt(currentItem);
        View bar = scrollBar.getSlideView();
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        int width = params != null && params.width > 0 ? params.width : tab.getWidth();
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(tab.getHeight(), MeasureSpec.AT_MOST);
        bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        int save = canvas.save();
        canvas.translate(tabs.getLeft() + tab.getLeft() + (tab.getWidth() - bar.getMeasuredWidth()) / 2f,
                tabs.getTop() + tab.getBottom() - bar.getMeasuredHeight());
        bar.draw(canvas);
        canvas.restoreToCount(save);
    }
}
