/*
 * Tracks a two-finger touch, measures how the fingers' centroid moves between events, and turns a
 * sustained vertical drag into gesture messages posted to the map core. onAction starts tracking
 * when a second pointer goes down and begins the gesture once isOutsideEdge allows it. onMoveStep
 * handles move, cancel and pointer-up, and onTouchEvent computes the per-event delta that both of
 * them use. The decision that a drag is vertical is stored in the dispatcher's pinching flag, not
 * in this class.
 */
package app.map;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.event.MapEvent;
import app.gesture.ActionHandler;

public final class TwoFingerPanDetector extends EdgeAwareGesture {
    public static final PointF ZERO = new PointF();
    /**
     * Running sum of every delta; this class's reset does not clear it.
     */
    public final PointF totalOffset = new PointF();
    /**
     * True while the gesture is waiting because isOutsideEdge returned true and onGestureBegin has
     * not been called. onGestureEnd is sent only when it is false.
     */
    public boolean active;
    public PointF currentCenter;
    public PointF delta;
    public final ActionHandler listener;
    public PointF previousCenter;

    public TwoFingerPanDetector(Context context, ActionHandler listener) {
        super(context);
        this.delta = new PointF();
        this.listener = listener;
    }

    @Override
    public final void onMoveStep(MotionEvent ev, int action) {
        ActionHandler actionHandler = this.listener;
        if (action == MotionEvent.ACTION_MOVE) {
            onTouchEvent(ev);
            float currentPressure = this.currentPressure;
            float previousPressure = this.previousPressure;
            // If pressure falls to 67% or less of the previous event, the move is skipped and
            // previousEvent is not replaced, so the next delta spans both moves.
            if (currentPressure / previousPressure > 0.67f) {
                TouchDispatcher touchDispatcher = (TouchDispatcher) actionHandler.dispatcher;
                this.currentEvent.getX();
                this.currentEvent.getY();
                boolean engineReady = true;
                try {
                    // getClass throws when engine is null, so this works as a null check. The
                    // failure is logged and no message is posted, but previousEvent still
                    // advances.
                    touchDispatcher.core.engine.getClass();
                } catch (Throwable th) {
                    ErrorLog.log("GLMapGestrureDetector", "onHove", th);
                    th.printStackTrace();
                    engineReady = false;
                }
                if (engineReady) {
                    LocationClientCore locationClientCore = touchDispatcher.core;
                    locationClientCore.getClass();
                    // After more than three moves on the dispatcher, this returns before
                    // previousEvent is replaced.
                    if (touchDispatcher.moveCount > 3) {
                        return;
                    }
                    PointF moveDelta = this.delta;
                    float dx = moveDelta.x;
                    float dy = moveDelta.y;
                    if (!touchDispatcher.pinching) {
                        PointF firstSpan = new PointF(this.firstDeltaX, this.firstDeltaY);
                        PointF secondSpan = new PointF(this.secondDeltaX, this.secondDeltaY);
                        // both spans must point the same vertical way before a mostly vertical move counts
                        if (firstSpan.y > 10.0f && secondSpan.y > 10.0f || firstSpan.y < -10.0f && secondSpan.y < -10.0f) {
                            float absDy = Math.abs(dy);
                            float threshold = 10;
                            // For example, dy -14 with dx 3 sets the vertical-drag flag, while dx
                            // 12 does not.
                            if (absDy > threshold && Math.abs(dx) < threshold) {
                                touchDispatcher.pinching = true;
                            }
                        }
                    }
                    if (touchDispatcher.pinching) {
                        touchDispatcher.pinching = true;
                        // Each move posts dy/6. A dy of 12 gives step 2, which is sent; a dy of 5
                        // gives about 0.83, which is dropped. pointerLimit counts the messages
                        // sent.
                        float step = dy / 6.0f;
                        if (Math.abs(step) > 1.0f) {
                            locationClientCore.addGestureMessage(MapEvent.create(101, step));
                            touchDispatcher.pointerLimit++;
                        }
                    }
                }
                // A private copy is kept because the framework may recycle the incoming event
                // after dispatch.
                this.previousEvent.recycle();
                this.previousEvent = MotionEvent.obtain(ev);
                return;
            }
            return;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            if (!this.active) {
                // Pairs with onGestureBegin, which was called only if active became false.
                actionHandler.onGestureEnd(this);
            }
            reset();
            return;
        }
        if (action == MotionEvent.ACTION_POINTER_UP) {
            // Unlike ACTION_CANCEL, this event's movement is folded in before ending.
            onTouchEvent(ev);
            if (!this.active) {
                actionHandler.onGestureEnd(this);
            }
            reset();
        }
    }

    @Override
    public final void onAction(int action, int x, MotionEvent ev, int y) {
        ActionHandler actionHandler = this.listener;
        if (action != MotionEvent.ACTION_MOVE) {
            if (action != MotionEvent.ACTION_POINTER_DOWN) {
                return;
            }
            // A new pointer starts from scratch: reset clears state, and the current event is
            // copied as the baseline, so the first delta is zero.
            reset();
            this.previousEvent = MotionEvent.obtain(ev);
            this.timeDelta = 0L;
            onTouchEvent(ev);
            // When isOutsideEdge is true the gesture waits in the active state; otherwise it
            // begins at once.
            boolean isOutsideEdge = isOutsideEdge(ev, x, y);
            this.active = isOutsideEdge;
            if (isOutsideEdge) {
                return;
            }
            actionHandler.onGestureBegin(this);
            this.gestureInProgress = true;
            return;
        }
        // Assigns and tests in one step, so a waiting gesture begins on the first move for which
        // isOutsideEdge returns false.
        if (this.active && !(this.active = isOutsideEdge(ev, x, y))) {
            actionHandler.onGestureBegin(this);
            this.gestureInProgress = true;
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        MotionEvent motionEvent = this.previousEvent;
        PointF current = GestureBase.centroid(event);
        this.currentCenter = current;
        this.previousCenter = GestureBase.centroid(motionEvent);
        PointF zero = ZERO;
        // A change in pointer count moves the centroid without real movement, so delta is zeroed.
        // delta then refers to the shared ZERO and must not be changed in place.
        if (this.previousEvent.getPointerCount() != event.getPointerCount()) {
            this.delta = zero;
        } else {
            PointF previous = this.previousCenter;
            this.delta = new PointF(current.x - previous.x, current.y - previous.y);
        }
        PointF total = this.totalOffset;
        PointF step = this.delta;
        total.x += step.x;
        total.y += step.y;
    }

    @Override
    public final void reset() {
        super.reset();
        // Clears the waiting state in addition to the base reset.
        this.active = false;
    }
}
