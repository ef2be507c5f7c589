/*
 * A click listener that drops repeat taps on the same view id within 500 ms of the last accepted
 * tap, and forwards all other taps to onMultiClick.
 */
package app.media;

import android.view.View;

/**
 * 防抖点击监听器
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * 上一次点击时间
     */
    private long mLastClickTime;
    /**
     * 上一次点击的控件 id
     */
    private int mViewId = -1;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        int viewId = v.getId();

        // A tap on a different view always passes and restarts the timer, so alternating between
        // two views is never filtered.
        if (mViewId != viewId) {
            // 当前被点击的控件和上次被点击的控件不同
            mViewId = viewId;
            mLastClickTime = currentTime;
            onMultiClick(v);
            return;
        }

        // 当前被点击的控件和上次被点击的控件相同，过滤掉过快的点击
        if (currentTime - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Example: after a tap accepted at 1000 ms, a tap at 1400 is dropped without moving
            // the timer, and a tap at 1500 passes.
            mLastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
