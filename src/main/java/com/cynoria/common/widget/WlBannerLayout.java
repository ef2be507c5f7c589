package com.cynoria.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cynoria.common.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per URL, endless in both directions, auto-advancing every delayMillis
 * (FaceVerifyMessageHandler kind 0 re-arms the tick), with a row of indicator dots. Styled by the
 * BannerLayoutStyle attributes. A tap on a page hands its index to the BannerListener.
 */
public class WlBannerLayout extends RelativeLayout {
    public ViewPager pager;
    public Handler handler;
    public final int what = 1000;
    public boolean autoPlay;
    public int delayMillis;
    /** Raw pager position; pages repeat, so position % pageCount is the real page. */
    public int position;
    public int pageCount;
    public LinearLayout indicatorLayout;
    public BannerListener listener;

    public int scrollDuration;
    public boolean ovalIndicator;
    public int indicatorGravity;
    public int indicatorMargin;
    public int indicatorSpace;
    public int selectedIndicatorColor;
    public int selectedIndicatorWidth;
    public int selectedIndicatorHeight;
    public int unSelectedIndicatorColor;
    public int unSelectedIndicatorWidth;
    public int unSelectedIndicatorHeight;

    public WlBannerLayout(Context context) {
        this(context, null);
    }

    public WlBannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WlBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerLayoutStyle);
        autoPlay = a.getBoolean(R.styleable.BannerLayoutStyle_isAutoPlay, true);
        delayMillis = a.getInt(R.styleable.BannerLayoutStyle_autoPlayDuration, 4000);
        scrollDuration = a.getInt(R.styleable.BannerLayoutStyle_scrollDuration, 900);
        ovalIndicator = a.getInt(R.styleable.BannerLayoutStyle_indicatorShape, IndicatorShape.oval.ordinal()) == IndicatorShape.oval.ordinal();
        indicatorGravity = a.getInt(R.styleable.BannerLayoutStyle_indicatorPosition, IndicatorGravity.centerBottom.ordinal());
        indicatorMargin = a.getDimensionPixelSize(R.styleable.BannerLayoutStyle_indicatorMargin, (int) (10 * density));
        indicatorSpace = a.getDimensionPixelSize(R.styleable.BannerLayoutStyle_indicatorSpace, (int) (4 * density));
        selectedIndicatorColor = a.getColor(R.styleable.BannerLayoutStyle_selectedIndicatorColor, 0xFFFFFFFF);
        selectedIndicatorWidth = a.getDimensionPixelSize(R.styleable.BannerLayoutStyle_selectedIndicatorWidth, (int) (6 * density));
        selectedIndicatorHeight = a.getDimensionPixelSize(R.styleable.BannerLayoutStyle_selectedIndicatorHeight, (int) (6 * density));
        unSelectedIndicatorColor = a.getColor(R.styleable.BannerLayoutStyle_unSelectedIndicatorColor, 0x88FFFFFF);
        unSelectedIndicatorWidth = a.getDimensionPixelSize(R.styleable.BannerLayoutStyle_unSelectedIndicatorWidth, (int) (6 * density));
        unSelectedIndicatorHeight = a.getDimensionPixelSize(R.styleable.BannerLayoutStyle_unSelectedIndicatorHeight, (int) (6 * density));
        a.recycle();

        handler = new Handler(Looper.getMainLooper(), new FaceVerifyMessageHandler(messageKind(), this));
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setScrollDuration();
        pager.addOnPageChangeListener(newPageListener());

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 0-2 sit at the bottom, 3-5 at the top; each triple is centre, right, left.
        lp.addRule(indicatorGravity < 3 ? ALIGN_PARENT_BOTTOM : ALIGN_PARENT_TOP);
        int horizontal = indicatorGravity % 3;
        lp.addRule(horizontal == 0 ? CENTER_HORIZONTAL : horizontal == 1 ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT);
        lp.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
        addView(indicatorLayout, lp);
    }

    /** The FaceVerifyMessageHandler kind that ticks this layout. */
    public int messageKind() {
        return 0;
    }

    public ViewPager.OnPageChangeListener newPageListener() {
        return new BannerPageListener(this);
    }

    /** Page turns take scrollDuration ms, whatever ViewPager would pick. */
    public final void setScrollDuration() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            DurationScroller scroller = new DurationScroller(0, getContext(), new DecelerateInterpolator());
            scroller.duration = scrollDuration;
            field.set(pager, scroller);
        } catch (Exception e) {
            // ViewPager keeps its own scroller and duration.
        }
    }

    /**
     * Shows one page per URL, starting on the first. An empty list leaves the carousel empty.
     */
    public void setViewUrls(List<String> urls) {
        stopAutoPlay();
        ArrayList<View> views = new ArrayList<>();
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(url).into(imageView);
            int index = views.size();
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(index);
                }
            });
            views.add(imageView);
        }
        pageCount = views.size();
        indicatorLayout.removeAllViews();
        if (pageCount == 0) {
            pager.setAdapter(null);
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(unSelectedIndicatorWidth, unSelectedIndicatorHeight);
            dotParams.setMargins(indicatorSpace, 0, indicatorSpace, 0);
            indicatorLayout.addView(dot, dotParams);
        }
        // A single page neither scrolls nor shows a dot.
        indicatorLayout.setVisibility(pageCount > 1 ? VISIBLE : GONE);
        ViewListPagerAdapter adapter = new ViewListPagerAdapter(0);
        adapter.views = views;
        pager.setAdapter(adapter);
        // Start in the middle of the endless range on a position that maps to page 0.
        position = pageCount > 1 ? Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % pageCount : 0;
        pager.setCurrentItem(position, false);
        selectPage(0);
        startAutoPlay();
    }

    /** Highlights the dot of real page index. */
    public void selectPage(int index) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View dot = indicatorLayout.getChildAt(i);
            boolean selected = i == index;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(ovalIndicator ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            drawable.setColor(selected ? selectedIndicatorColor : unSelectedIndicatorColor);
            dot.setBackground(drawable);
            LinearLayout.LayoutParams dotParams = (LinearLayout.LayoutParams) dot.getLayoutParams();
            dotParams.width = selected ? selectedIndicatorWidth : unSelectedIndicatorWidth;
            dotParams.height = selected ? selectedIndicatorHeight : unSelectedIndicatorHeight;
            dot.setLayoutParams(dotParams);
        }
    }

    public void setOnBannerItemClickListener(BannerListener listener) {
        this.listener = listener;
    }

    public final void startAutoPlay() {
        handler.removeMessages(what);
        if (autoPlay && pageCount > 1) {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    public final void stopAutoPlay() {
        handler.removeMessages(what);
    }

    /** A finger on the carousel holds the auto-advance until it lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    public SavedState newSavedState(Parcelable superState) {
        return new SavedState(superState);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = newSavedState(super.onSaveInstanceState());
        state.currentItem = position;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        position = savedState.currentItem;
        if (pager.getAdapter() != null) {
            pager.setCurrentItem(position, false);
        }
    }

    /** The pager position kept across recreation; BannerSavedStateCreator reads it back. */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new BannerSavedStateCreator();
        public int currentItem;

        public SavedState(Parcel source) {
            super(source);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentItem);
        }
    }
}
