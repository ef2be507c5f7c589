/*
 * Adds two-finger tracking to the shared gesture base. Each touch event records how far each of
 * two pointers moved since the stored previous event. isOutsideEdge tests whether either pointer
 * lies within the system edge slop of the border. The bounds come from the view size when it is
 * known and from the display metrics otherwise, and each check writes them into maxX and maxY.
 */
package app.map;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract  class EdgeAwareGesture extends GestureBase {
    public float firstDeltaX = 0f;
    public float firstDeltaY = 0f;
    public float secondDeltaX = 0f;
    public float secondDeltaY = 0f;
    /**
     * Edge slop is read once in the constructor, in device-scaled pixels; it serves both as the
     * minimum coordinate and as the margin taken off the maximum.
     */
    public final float edgeSlop;
    public float maxX;
    public float maxY;
    public EdgeAwareGesture(Context ctx) {
        super(ctx);

        this.edgeSlop = ViewConfiguration.get(ctx).getScaledEdgeSlop();
    }

    public final boolean isOutsideEdge(MotionEvent ev, int x, int y) {
        boolean isFirstOutOfBounds = false;
        float slop = this.edgeSlop;

        // A zero width or height means the view size is unknown, so the display's pixel size is
        // used instead.
        if (this.viewWidth == 0 || this.viewHeight == 0) {
            DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
            this.maxX = metrics.widthPixels - slop;
            this.maxY = metrics.heightPixels - slop;
        } else {
            this.maxX = this.viewWidth - slop;
            this.maxY = this.viewHeight - slop;
        }

        float border = this.edgeSlop;

        float maxX = this.maxX;
        float maxY = this.maxY;

        float ev0x = ev.getRawX();
        float ev0y = ev.getRawY();

        // 第二个触点换算到屏幕坐标
        float offsetX = ev.getX() + x - ev.getRawX();

        float ev1x = 0f;
        // With a single pointer the second coordinates stay 0, which counts as out of bounds
        // whenever edgeSlop is above zero.
        if (1 < ev.getPointerCount()) {
            ev1x = ev.getX(1) + offsetX;
        }

        float offsetY = ev.getY() + y - ev.getRawY();

        float ev1y = 0f;
        if (1 < ev.getPointerCount()) {
            ev1y = ev.getY(1) + offsetY;
        }

        if (ev0x < border || ev0y < border || ev0x > maxX || ev0y > maxY) {
            isFirstOutOfBounds = true;
        }

        boolean isSecondOutOfBounds = false;
        if (ev1x < border || ev1y < border || ev1x > maxX || ev1y > maxY) {
            isSecondOutOfBounds = true;
        }

        // Both paths return the OR of the two flags, so either pointer near an edge is enough.
        if (isFirstOutOfBounds && isSecondOutOfBounds) {
            return true;
        }

        return isFirstOutOfBounds || isSecondOutOfBounds;
    }


    @Override
    public void onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        // previousEvent must be non-null here, since its pointer count is read directly.
        MotionEvent prev = this.previousEvent;
        int pointerCount = prev.getPointerCount();
        int currentPointerCount = ev.getPointerCount();
        // Deltas update only when both the previous and the current event hold exactly two
        // pointers; otherwise the earlier deltas stay as they were.
        boolean dualTouch = currentPointerCount == 2 && currentPointerCount == pointerCount;

        if (dualTouch) {
            // 获取上一次事件的两个点
            float prevX0 = prev.getX(0);
            float prevY0 = prev.getY(0);
            float prevX1 = prev.getX(1);
            float prevY1 = prev.getY(1);

            // 获取当前事件的两个点
            float currX0 = ev.getX(0);
            float currY0 = ev.getY(0);
            float currX1 = ev.getX(1);
            float currY1 = ev.getY(1);

            // 计算第一个触点的偏移量
            this.firstDeltaX = currX0 - prevX0;
            this.firstDeltaY = currY0 - prevY0;

            // 计算第二个触点的偏移量
            this.secondDeltaX = currX1 - prevX1;
            this.secondDeltaY = currY1 - prevY1;
        }
    }


}
