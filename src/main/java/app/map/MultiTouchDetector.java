package app.map;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Two-finger tap: two fingers down and up again within the tap timeout, without moving more than
 * the touch slop, zoom the map out one level.
 */
public final class MultiTouchDetector extends GestureBase {
    public final TouchDispatcher dispatcher;
    public final float touchSlop;
    public PointF startCenter;
    public long downTime;
    public boolean moved;

    public MultiTouchDetector(Context context, TouchDispatcher dispatcher) {
        super(context);
        this.dispatcher = dispatcher;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onAction(int action, int x, MotionEvent event, int y) {
        // A second finger down starts the tap
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            reset();
            this.previousEvent = MotionEvent.obtain(event);
            this.timeDelta = 0L;
            onTouchEvent(event);
            this.startCenter = GestureBase.centroid(event);
            this.downTime = event.getEventTime();
            this.moved = false;
            this.gestureInProgress = true;
        }
    }

    @Override
    public void onMoveStep(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                onTouchEvent(event);
                PointF center = GestureBase.centroid(event);
                if (Math.abs(center.x - startCenter.x) > touchSlop || Math.abs(center.y - startCenter.y) > touchSlop) {
                    moved = true;
                }
                return;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                boolean tap = !moved && event.getEventTime() - downTime <= ViewConfiguration.getTapTimeout() * 2L;
                LocationClientCore core = dispatcher.core;
                if (tap && core != null && core.gesturesEnabled) {
                    CameraUpdate update = new CameraUpdate(1);
                    update.rotation = -1.0f;
                    update.anchor = null;
                    core.changeCamera(update);
                    core.onZoomFinished();
                }
                reset();
                return;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                return;
            default:
                return;
        }
    }
}
