/*
 * Fans each touch event out to the map's gesture detectors in a fixed order, passing them the
 * on-screen offset of the map surface. Per-gesture flags are reset on each first touch, and the
 * highest pointer count seen is tracked to leave single-touch mode. gestureLocked and
 * activeGestureCount decide whether the multi-touch, two-finger and move detectors see the event.
 */
package app.map;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatcher {
    public LocationClientCore core;
    public GestureDetector gestureDetector;
    public TwoFingerGestureDetector twoFingerDetector;
    public MoveGestureDetector moveDetector;
    public TwoFingerPanDetector panDetector;
    public MultiTouchDetector multiTouchDetector;
    public boolean gestureLocked;
    public int touchStartX;
    public int touchStartY;
    public int touchEndX;
    public int activeGestureCount;
    public int maxPointerCount;
    public boolean singleTouchMode;
    public boolean pointerReleased;
    public boolean moveHandled;
    public int touchEndY;
    public int tapCount;
    // gesture counters the detectors and the gesture listener share: drag steps posted (pointerDown),
    // rotate steps (moveCount), scale steps (touchCount), tilt steps (pointerLimit); pinching is set
    // while the two-finger tilt runs, gestureDone while a double-tap drag zooms
    public int pointerDown;
    public int moveCount;
    public int touchCount;
    public int pointerLimit;
    public boolean pinching;
    public boolean gestureDone;
    public boolean ignoreEvents;

    public final void dispatchTouchEvent(MotionEvent motionEvent) {
        // maxPointerCount only rises here and is not reset on ACTION_DOWN. Once two pointers have
        // been seen, singleTouchMode is turned off below and stays off in this method.
        if (this.maxPointerCount < motionEvent.getPointerCount()) {
            this.maxPointerCount = motionEvent.getPointerCount();
        }
        // Masking drops the pointer index bits, so any new first touch clears the release and move
        // flags and the drag step count.
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            this.pointerReleased = false;
            this.moveHandled = false;
            this.pointerDown = 0;
        }
        // Compared unmasked, ACTION_POINTER_UP matches only for pointer index 0. Lifts of other
        // pointers carry index bits and do not set pointerReleased.
        if (motionEvent.getAction() == MotionEvent.ACTION_POINTER_UP && motionEvent.getPointerCount() > 0) {
            this.pointerReleased = true;
        }
        if (this.singleTouchMode && this.maxPointerCount >= 2) {
            this.singleTouchMode = false;
        }
        // location stays {0, 0} when core is null or the surface is not a View, so the detectors
        // then get zero offsets.
        int[] location;
        try {
            location = new int[]{0, 0};
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        try {
            if (this.core != null) {
                GlMapSurface surface = this.core.surface;
                if (surface instanceof View) {
                    ((View) surface).getLocationOnScreen(location);
                }
            }
            // gestureDetector and panDetector see every event. The rest see it only while the
            // gesture is unlocked or no gesture is active, so gestureLocked true with
            // activeGestureCount 2 leaves only these two. In single-touch mode the two-finger and
            // move detectors are skipped as well.
            this.gestureDetector.onTouchEvent(motionEvent);
            this.panDetector.handleTouch(motionEvent, location[0], location[1]);
            if (!this.gestureLocked || this.activeGestureCount <= 0) {
                this.multiTouchDetector.handleTouch(motionEvent, location[0], location[1]);
                if (!this.singleTouchMode) {
                    this.twoFingerDetector.onTouchEvent(motionEvent);
                    this.moveDetector.handleTouch(motionEvent, location[0], location[1]);
                }
            }
        } catch (Throwable th) {
            // A throw from any detector is printed, and the detectors after it miss this event.
            th.printStackTrace();
        }
    }
}
