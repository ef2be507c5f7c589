package app.map;

import android.graphics.Point;

import app.camera.RotateEvent;
import app.camera.ScaleEvent;

/**
 * Listener of the pinch/rotate detector: keeps the per-gesture state the detector reads and
 * writes (thresholds passed, last focus, velocities of the last ten steps) and posts the begin and
 * end messages of the scale and rotate gestures.
 */
public class FancyDismissListener {
    /** The map the gesture acts on. */
    public final LocationClientCore owner;
    public final TouchDispatcher refresher;
    public final Point lastPoint = new Point();
    public boolean pinchDetected;
    public boolean scaleStarted;
    public boolean rotateStarted;
    public float scaleVelocity;
    public float rotateVelocity;
    public final float[] scaleHistory = new float[10];
    public final float[] rotateHistory = new float[10];

    public FancyDismissListener(TouchDispatcher refresher) {
        this.refresher = refresher;
        this.owner = refresher.core;
    }

    public void onGestureBegin(TwoFingerGestureDetector detector) {
        pinchDetected = false;
        scaleStarted = false;
        rotateStarted = false;
        scaleVelocity = 0.0f;
        rotateVelocity = 0.0f;
        lastPoint.set((int) detector.focusX, (int) detector.focusY);
        refresher.touchCount = 0;
        refresher.moveCount = 0;
        owner.addGestureMessage(ScaleEvent.create(100, 0.0f, lastPoint.x, lastPoint.y));
        owner.addGestureMessage(RotateEvent.create(100, 0.0f, lastPoint.x, lastPoint.y));
    }

    public void onGestureEnd(TwoFingerGestureDetector detector) {
        owner.addGestureMessage(ScaleEvent.create(102, 0.0f, lastPoint.x, lastPoint.y));
        owner.addGestureMessage(RotateEvent.create(102, 0.0f, lastPoint.x, lastPoint.y));
        refresher.touchCount = 0;
        refresher.moveCount = 0;
        pinchDetected = false;
        scaleStarted = false;
        rotateStarted = false;
    }
}
