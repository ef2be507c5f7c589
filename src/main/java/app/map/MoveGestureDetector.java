/*
 * Turns a touch stream into drag messages for the map. onAction handles down, pointer-down and the
 * start of movement. onMoveStep handles move, up and cancel. Both feed onTouchEvent, which
 * computes the centroid shift between the stored previous event and the current one. The step
 * delta, the running totalDelta and previousEvent are fields shared by these methods.
 * previousEvent is replaced after each move step that gets past the pressure and pointer checks,
 * so deltas measure motion since the last such step. The dispatcher's pointerDown count sets the
 * move threshold, and its pinching and pointerReleased flags suppress move messages.
 */
package app.map;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.callback.MultiListener;
import app.map.CameraMath;

/**
 * Detects single-finger drags and posts gesture messages 100 (start), 101 (move) and 102 (end) to
 * the LocationClientCore behind the listener's TouchDispatcher.
 */
public final class MoveGestureDetector extends GestureBase {
    /**
     * This zero vector is shared by every step whose pointer count changed, so it must never be
     * modified through delta.
     */
    public static final PointF zeroPoint = new PointF();
    public PointF currentCentroid;
    public PointF previousCentroid;
    /**
     * A running sum of each step's delta, updated in place by onTouchEvent.
     */
    public final PointF totalDelta = new PointF();
    public PointF delta;
    public final MultiListener listener;

    public MoveGestureDetector(Context context, MultiListener listener) {
        super(context);
        delta = new PointF();
        this.listener = listener;

    }

    @Override
    public final void onAction(int actionCode, int x, MotionEvent event, int y) {
        // ACTION_DOWN starts tracking from a copy of the event. ACTION_MOVE marks the gesture in
        // progress and posts the start. ACTION_POINTER_DOWN replaces the stored previous event.
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                this.reset();
                // MotionEvent.obtain makes a copy because the framework recycles the original
                // after dispatch; the copy has to be recycled once it is replaced.
                this.previousEvent = MotionEvent.obtain(event);
                this.timeDelta = 0L;
                this.onTouchEvent(event);
                return;
            case MotionEvent.ACTION_MOVE: {
                MultiListener moveListener = this.listener;
                TouchDispatcher dispatcher = (TouchDispatcher) moveListener.target;
                boolean ready = true;
                try {
                    // getClass() only dereferences surface. A null core or surface throws here,
                    // and the catch logs it and suppresses the start message, while
                    // gestureInProgress is still set below.
                    dispatcher.core.surface.getClass();
                } catch (Throwable err) {
                    ErrorLog.log("GLMapGestrureDetector", "onMoveBegin", err);
                    err.printStackTrace();
                    ready = false;
                }

                if (ready) {
                    float refX = this.currentEvent.getX();
                    float refY = this.currentEvent.getY();
                    LocationClientCore client = dispatcher.core;
                    client.getClass();
                    // 100: 移动开始
                    client.addGestureMessage(CameraMath.create(100, 0.0f, 0.0f,
                            this.currentEvent.getX(),
                            this.currentEvent.getY()));
                }
                this.gestureInProgress = true;
                return;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (this.previousEvent != null) {
                    this.previousEvent.recycle();
                }
                this.previousEvent = MotionEvent.obtain(event);
                this.onTouchEvent(event);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onMoveStep(MotionEvent event, int eventState) {
        // ACTION_UP and ACTION_CANCEL end the gesture, and ACTION_MOVE is a move step.
        switch (eventState) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                MultiListener moveListener = this.listener;
                TouchDispatcher dispatcher = (TouchDispatcher) moveListener.target;
                try {
                    dispatcher.core.surface.getClass();
                } catch (Throwable err) {
                    ErrorLog.log("GLMapGestrureDetector", "onMoveEnd", err);
                    err.printStackTrace();
                    // When the surface check fails, state is reset without sending an end message.
                    this.reset();
                    return;
                }

                float refX = this.currentEvent.getX();
                float refY = this.currentEvent.getY();
                LocationClientCore client = dispatcher.core;
                client.getClass();
                // pointerDown grows by one with each move message sent below; when it is above
                // zero, gesture state 5 is set before the end message.
                if (dispatcher.pointerDown > 0) {
                    client.setGestureState(5);
                }

                // 102: 移动结束
                client.addGestureMessage(CameraMath.create(102, 0.0f, 0.0f,
                        this.currentEvent.getX(),
                        this.currentEvent.getY()));
                this.reset();
                return;
            }
            case MotionEvent.ACTION_MOVE: {
                this.onTouchEvent(event);

                // A step whose pressure fell to 67% or less of the previous one is dropped without
                // replacing previousEvent, so the next step measures from the last accepted event;
                // for example, 0.5 after 1.0 gives a ratio of 0.5 and is dropped.
                if (this.currentPressure / this.previousPressure > 0.67f) {
                    // Multi-pointer moves return here without replacing previousEvent.
                    if (event.getPointerCount() > 1) {
                        return;
                    }
                    MultiListener moveListener = this.listener;
                    TouchDispatcher dispatcher = (TouchDispatcher) moveListener.target;
                    LocationClientCore client = dispatcher.core;

                    if (!dispatcher.pinching) {
                        boolean skip;
                        try {
                            client.surface.getClass();
                            skip = dispatcher.pointerReleased;
                        } catch (Throwable err) {
                            ErrorLog.log("GLMapGestrureDetector", "onMove", err);
                            err.printStackTrace();
                            skip = true;
                        }

                        if (!skip) {
                            float refX = this.currentEvent.getX();
                            float refY = this.currentEvent.getY();

                            PointF delta = this.delta;
                            // The first move message needs more than 4 pixels of motion on an
                            // axis, and later ones need more than 1; for example, a delta of (3,
                            // 2) is dropped at the start but sent mid-drag.
                            float threshold = dispatcher.pointerDown == 0 ? 4.0f : 1.0f;

                            float dx = delta.x;
                            // A step under the threshold returns before previousEvent is replaced,
                            // so small motions build up until one comparison crosses the
                            // threshold.
                            if (!(Math.abs(dx) > threshold || Math.abs(delta.y) > threshold)) {
                                return;
                            }

                            if (dispatcher.pointerDown == 0) {
                                // engine.c() is called only once per drag, just before the first
                                // move message.
                                client.engine.c();
                            }

                            // 101: 移动中
                            client.addGestureMessage(CameraMath.create(101, delta.x, delta.y,
                                    this.currentEvent.getX(),
                                    this.currentEvent.getY()));
                            dispatcher.pointerDown++;
                        }
                    }

                    // previousEvent is replaced whether or not a message was sent, as long as the
                    // pressure and single-pointer checks passed; this also covers pinching and
                    // pointerReleased steps.
                    this.previousEvent.recycle();
                    this.previousEvent = MotionEvent.obtain(event);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        MotionEvent prevEvent = this.previousEvent;
        // Both events must be non-null, since the centroid is read from each.
        PointF current = GestureBase.centroid(event);
        this.currentCentroid = current;

        PointF prev = GestureBase.centroid(prevEvent);
        this.previousCentroid = prev;

        // When the pointer count differs, the two centroids are not comparable, so the delta is
        // zero and previousEvent is rebased to this event.
        boolean isPointerCountChanged = this.previousEvent.getPointerCount() != event.getPointerCount();

        this.delta = isPointerCountChanged
                ? zeroPoint
                : new PointF(current.x - prev.x, current.y - prev.y);

        if (isPointerCountChanged) {
            this.previousEvent.recycle();
            this.previousEvent = MotionEvent.obtain(event);
        }

        PointF td = this.totalDelta;
        td.x += this.delta.x;
        PointF dl = this.delta;
        td.y += dl.y;
    }
}
