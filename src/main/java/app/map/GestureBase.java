package app.map;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Base of the map's touch gesture detectors. handleTouch routes each event by its masked action:
 * before a gesture is in progress to onAction, afterwards to onMoveStep. The base keeps the
 * previous and current event and the time and pressure between them.
 */
public abstract class GestureBase {
    public final Context context;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public long timeDelta;
    public float currentPressure;
    public float previousPressure;
    public boolean gestureInProgress;
    public int viewWidth = 0;
    public int viewHeight = 0;

    public GestureBase(Context context) {
        this.context = context;
    }

    /**
     * Centre of all pointers of the event. Example: pointers at (100, 200) and (300, 400) give
     * (200, 300).
     */
    public static PointF centroid(MotionEvent event) {
        int count = event.getPointerCount();
        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int i = 0; i < count; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        return new PointF(sumX / count, sumY / count);
    }

    /**
     * Feeds one touch event; x and y are the map surface's on-screen origin.
     */
    public final void handleTouch(MotionEvent event, int x, int y) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (this.gestureInProgress) {
            onMoveStep(event, action);
        } else {
            onAction(action, x, event, y);
        }
    }

    /** Handles an event while no gesture is in progress. */
    public abstract void onAction(int action, int x, MotionEvent event, int y);

    /** Handles an event of the gesture in progress. */
    public abstract void onMoveStep(MotionEvent event, int action);

    /**
     * Stores a copy of the event as currentEvent and measures it against previousEvent, which must
     * be set.
     */
    public void onTouchEvent(MotionEvent event) {
        MotionEvent previous = this.previousEvent;
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.currentEvent = MotionEvent.obtain(event);
        this.timeDelta = event.getEventTime() - previous.getEventTime();
        this.currentPressure = event.getPressure(event.getActionIndex());
        this.previousPressure = previous.getPressure(previous.getActionIndex());
    }

    /** Recycles both stored events and ends the gesture. */
    public void reset() {
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.gestureInProgress = false;
    }
}
