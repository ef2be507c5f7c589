/*
 * Tracks two touch pointers across a MotionEvent stream and turns their changing distance and
 * angle into map scale and rotation events. onTouchEvent is the entry point. Before a gesture
 * begins, it waits until both pointers of the pair lie inside the screen or view minus the edge
 * slop, and it swaps in other in-bounds pointers where it can. Once the gesture is in progress,
 * each move is measured by saveEventState against the downEvent baseline. When scale or rotation
 * passes its thresholds, a ScaleEvent or RotateEvent goes to the map client and the baseline moves
 * forward. The listener gets begin and end callbacks and holds the counters, histories and flags
 * that the move step updates; reset clears per-gesture state and recycles the pooled event copies.
 */
package app.map;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.camera.RotateEvent;
import app.camera.ScaleEvent;

import com.autonavi.base.ae.gmap.GLMapEngine;

public final class TwoFingerGestureDetector {
    /**
     * Converts a pointer index to a screen X by adding the offset between pointer 0's raw X and
     * view X to that pointer's view X; for example, rawX 100, getX() 40 and getX(1) 70 give 130. A
     * negative index yields Float.MIN_VALUE, the smallest positive float, which lies below
     * edgeSlop whenever edgeSlop is positive, so the bound checks count it as out.
     */
    public static float getPointerX(MotionEvent event, int pointerIndex) {
        if (pointerIndex < 0) {
            return Float.MIN_VALUE;
        }
        if (pointerIndex == 0) {
            return event.getRawX();
        }
        return event.getRawX() - event.getX() + event.getX(pointerIndex);
    }

    /**
     * Same conversion for Y, with the same result for a negative index.
     */
    public static float getPointerY(MotionEvent event, int pointerIndex) {
        if (pointerIndex < 0) {
            return Float.MIN_VALUE;
        }
        if (pointerIndex == 0) {
            return event.getRawY();
        }
        return event.getRawY() - event.getY() + event.getY(pointerIndex);
    }

    /**
     * Width in pixels of the border band; a pointer closer than this to any edge counts as out of
     * bounds.
     */
    public final float edgeSlop;
    /**
     * The baseline that spans, angles, pressure and elapsed time are measured against; it is
     * replaced when the pointer pair changes and after each emitted scale or rotation step.
     */
    public MotionEvent downEvent;
    /**
     * Copy of the latest event passed to saveEventState.
     */
    public MotionEvent currentEvent;
    public float currentPressure;
    /**
     * deltaX and deltaY hold the vector from the primary to the secondary pointer in the current
     * event; startDeltaX and startDeltaY hold the same vector in downEvent.
     */
    public float deltaX;
    public float deltaY;
    public float startDeltaX;
    public float startDeltaY;

    /**
     * The span and ratio values are -1 until a move computes them, and saveEventState sets them
     * back to -1 for each event.
     */
    public float currentSpan;
    public float initialSpan;
    public float scaleRatio;
    public float startPressure;

    public float focusX;
    public float focusY;

    /**
     * Milliseconds between downEvent and the latest saved event.
     */
    public long timeDelta;

    /**
     * These are pointer ids, not indices, so they survive index shifts as other pointers go up or
     * down; -1 means unset.
     */
    public int primaryPointerId;
    public int secondaryPointerId;

    /**
     * While either of these is 0, the bounds come from the display size instead.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    /**
     * Right and bottom limits of the usable area in screen pixels, computed when a second pointer
     * goes down before a gesture has begun.
     */
    public float maxX;
    public float maxY;
    /**
     * Once set, every event is ignored until the next ACTION_DOWN clears it.
     */
    public boolean inProgress;
    public boolean cancelled;
    // set while a pointer of the gesture lies outside the usable area
    public boolean pointersInBounds;

    /**
     * Receives the begin and end callbacks and also holds the shared counters, velocity histories
     * and flags that the move step updates.
     */
    public final FancyDismissListener listener;
    public final Context context;
    /**
     * Read when a pointer goes down during a gesture, to decide which old pointer stays primary.
     */
    public boolean primaryChanged;

    public TwoFingerGestureDetector(Context context, FancyDismissListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    /**
     * Returns the lowest index, other than excludedIndex and the index of otherPointerId, whose
     * screen position lies within edgeSlop..maxX and edgeSlop..maxY, or -1 if there is none. An
     * otherPointerId that is not in the event, such as -1, excludes no extra index.
     */
    public final int findInBoundsPointer(MotionEvent event, int otherPointerId, int excludedIndex) {
        int pointerCount = event.getPointerCount();
        int otherIndex = event.findPointerIndex(otherPointerId);
        for (int index = 0; index < pointerCount; index++) {
            if ((index != excludedIndex) && (index != otherIndex)) {
                float x = getPointerX(event, index);
                float y = getPointerY(event, index);
                if ((x >= edgeSlop) && (y >= edgeSlop) && (x <= maxX) && (y <= maxY)) {
                    return index;
                }
            }
        }
        return -1;
    }

    public final void onTouchEvent(MotionEvent event) {
        // Masking with ACTION_MASK drops the pointer-index bits, so the action compares as a plain
        // code.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        // A new touch sequence clears anything left over, including the cancelled flag, before the
        // checks below.
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }

        if (cancelled) {
            return;
        }
        // Before a gesture begins, this code only tracks pointers and waits until both pointers of
        // a pair are in bounds.
        if (!inProgress) {
            switch (action) {
                default:
                    break;
                case MotionEvent.ACTION_DOWN:
                    primaryPointerId = event.getPointerId(0);
                    primaryChanged = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Example: a view 1080 wide with edgeSlop 24 gives maxX 1056, so an X from 24
                    // to 1056 counts as inside.
                    if ((viewWidth == 0) || (viewHeight == 0)) {
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        maxX = (displayMetrics.widthPixels - edgeSlop);
                        maxY = (displayMetrics.heightPixels - edgeSlop);
                    } else {
                        maxX = (viewWidth - edgeSlop);
                        maxY = (viewHeight - edgeSlop);
                    }

                    // The old snapshot is recycled back to the MotionEvent pool before a fresh
                    // copy replaces it.
                    if (downEvent != null) {
                        downEvent.recycle();
                    }

                    downEvent = MotionEvent.obtain(event);
                    timeDelta = 0L;

                    int actionIndex = event.getActionIndex();
                    int primaryIndex = event.findPointerIndex(primaryPointerId);
                    secondaryPointerId = event.getPointerId(actionIndex);
                    // The primary is replaced when it is not in the event or is the pointer that
                    // just went down; an in-bounds pointer other than the new one is then chosen.
                    if ((primaryIndex < 0) || (primaryIndex == actionIndex)) {
                        primaryIndex = findInBoundsPointer(event, primaryIndex == actionIndex ? -1 : secondaryPointerId, primaryIndex);

                        primaryPointerId = event.getPointerId(primaryIndex);
                    }
                    primaryChanged = false;
                    saveEventState(event);

                    float rightEdge = maxX;
                    float bottomEdge = maxY;

                    float primaryX = getPointerX(event, primaryIndex);
                    float primaryY = getPointerY(event, primaryIndex);
                    float secondaryX = getPointerX(event, actionIndex);
                    float secondaryY = getPointerY(event, actionIndex);
                    boolean primaryOut = (primaryX < edgeSlop) || (primaryY < edgeSlop) || (primaryX > rightEdge) || (primaryY > bottomEdge);
                    boolean secondaryOut = (secondaryX < edgeSlop) || (secondaryY < edgeSlop) || (secondaryX > rightEdge) || (secondaryY > bottomEdge);
                    // If either pointer is out, the gesture keeps waiting and focus goes to the
                    // in-bounds pointer in view coordinates, or to -1,-1 when both are out; later
                    // moves retry.
                    if (primaryOut && secondaryOut) {
                        focusX = -1.0F;
                        focusY = -1.0F;
                        pointersInBounds = true;
                    } else if (primaryOut) {
                        focusX = event.getX(actionIndex);
                        focusY = event.getY(actionIndex);
                        pointersInBounds = true;
                    } else if (secondaryOut) {
                        focusX = event.getX(primaryIndex);
                        focusY = event.getY(primaryIndex);
                        pointersInBounds = true;
                    } else {
                        pointersInBounds = false;
                        listener.onGestureBegin(this);
                        inProgress = true;
                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE:
                    // Only a waiting pair matters here: each move tries to swap out-of-bounds
                    // pointers for in-bounds ones, and the gesture begins once both pair members
                    // are inside.
                    if (pointersInBounds) {
                        float rightEdge = maxX;
                        float bottomEdge = maxY;

                        int primaryIndex = event.findPointerIndex(primaryPointerId);
                        int secondaryIndex = event.findPointerIndex(secondaryPointerId);

                        float primaryX = getPointerX(event, primaryIndex);
                        float primaryY = getPointerY(event, primaryIndex);
                        float secondaryX = getPointerX(event, secondaryIndex);
                        float secondaryY = getPointerY(event, secondaryIndex);
                        boolean primaryOut = (primaryX < edgeSlop) || (primaryY < edgeSlop) || (primaryX > rightEdge) || (primaryY > bottomEdge);

                        boolean secondaryOut = (secondaryX < edgeSlop) || (secondaryY < edgeSlop) || (secondaryX > rightEdge) || (secondaryY > bottomEdge);

                        if (primaryOut) {
                            int replacement = findInBoundsPointer(event, secondaryPointerId, primaryIndex);
                            if (replacement >= 0) {
                                primaryPointerId = event.getPointerId(replacement);
                                getPointerX(event, replacement);
                                getPointerY(event, replacement);
                                primaryIndex = replacement;
                                primaryOut = false;
                            }
                        }

                        if (secondaryOut) {
                            int replacement = findInBoundsPointer(event, primaryPointerId, secondaryIndex);
                            if (replacement >= 0) {
                                secondaryPointerId = event.getPointerId(replacement);
                                getPointerX(event, replacement);
                                getPointerY(event, replacement);
                                secondaryIndex = replacement;
                                secondaryOut = false;
                            }
                        }

                        if (primaryOut && secondaryOut) {
                            focusX = -1.0F;
                            focusY = -1.0F;
                        } else if (primaryOut) {
                            focusX = event.getX(secondaryIndex);
                            focusY = event.getY(secondaryIndex);
                        } else if (secondaryOut) {
                            focusX = event.getX(primaryIndex);
                            focusY = event.getY(primaryIndex);
                        } else {
                            pointersInBounds = false;

                            listener.onGestureBegin(this);

                            inProgress = true;
                        }

                    }
                    break;

                case MotionEvent.ACTION_UP:
                    reset();
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // With more than two pointers, a lifted pair member is replaced by another
                    // in-bounds pointer if one exists. With two, the remaining pointer becomes
                    // primary and the secondary is cleared, so the next pointer down pairs with
                    // it.
                    if (pointersInBounds) {
                        int pointerCount = event.getPointerCount();

                        int actionIndex = event.getActionIndex();

                        int pointerId = event.getPointerId(actionIndex);
                        if (pointerCount > 2) {
                            if (pointerId == primaryPointerId) {
                                int replacement = findInBoundsPointer(event, secondaryPointerId, actionIndex);
                                if (replacement >= 0) {
                                    primaryPointerId = event.getPointerId(replacement);
                                }
                            } else if (pointerId == secondaryPointerId) {
                                int replacement = findInBoundsPointer(event, primaryPointerId, actionIndex);
                                if (replacement >= 0) {
                                    secondaryPointerId = event.getPointerId(replacement);
                                }
                            }
                            break;
                        }
                        int remainingId = primaryPointerId == pointerId ? secondaryPointerId : primaryPointerId;
                        int remainingIndex = event.findPointerIndex(remainingId);
                        // If the remaining pointer is no longer in the event, the touch sequence
                        // is cancelled.
                        if (remainingIndex < 0) {
                            cancelled = true;

                            if (inProgress) {
                                listener.onGestureEnd(this);
                            }
                            return;
                        }
                        primaryPointerId = event.getPointerId(remainingIndex);
                        primaryChanged = true;
                        secondaryPointerId = -1;
                        focusX = event.getX(remainingIndex);
                        focusY = event.getY(remainingIndex);
                    }
                    break;
            }

            return;
        }
        // From here on, the gesture is in progress.
        switch (action) {
            default:
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerCount = event.getPointerCount();

                int actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                boolean endGesture = false;

                // With more than two pointers, losing a pair member ends the gesture and begins a
                // new one with a replacement and a fresh baseline, or ends it for good when no
                // pointer is in bounds; lifting a pointer outside the pair only refreshes the
                // baseline.
                if (pointerCount > 2) {
                    if (pointerId == primaryPointerId) {
                        int replacement = findInBoundsPointer(event, secondaryPointerId, actionIndex);
                        if (replacement >= 0) {
                            listener.onGestureEnd(this);
                            primaryPointerId = event.getPointerId(replacement);
                            primaryChanged = true;
                            downEvent.recycle();
                            downEvent = MotionEvent.obtain(event);
                            saveEventState(event);
                            listener.onGestureBegin(this);
                            inProgress = true;
                        } else {
                            endGesture = true;
                        }
                    } else if (pointerId == secondaryPointerId) {
                        int replacement = findInBoundsPointer(event, primaryPointerId, actionIndex);
                        if (replacement >= 0) {
                            listener.onGestureEnd(this);
                            secondaryPointerId = event.getPointerId(replacement);
                            primaryChanged = false;
                            downEvent.recycle();
                            downEvent = MotionEvent.obtain(event);
                            saveEventState(event);
                            listener.onGestureBegin(this);
                            inProgress = true;
                        } else {
                            endGesture = true;
                        }
                    }
                    downEvent.recycle();
                    downEvent = MotionEvent.obtain(event);
                    saveEventState(event);
                } else {
                    endGesture = true;
                }

                // Focus is placed on the remaining pointer, which becomes primary so a later
                // pointer down can pair with it.
                if (endGesture) {
                    saveEventState(event);
                    int remainingId = primaryPointerId == pointerId ? secondaryPointerId : primaryPointerId;
                    int remainingIndex = event.findPointerIndex(remainingId);
                    focusX = event.getX(remainingIndex);
                    focusY = event.getY(remainingIndex);

                    listener.onGestureEnd(this);
                    reset();
                    // reset sets the ids to -1, so the remaining id has to be restored after it.
                    primaryPointerId = remainingId;
                    primaryChanged = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                saveEventState(event);

                // Moves are processed only while the pair's summed pressure stays above 0.67 of
                // the baseline's; for example, 1.0 at the baseline and 0.6 now skips the move.
                if (currentPressure / startPressure > 0.67F) {
                    listener.owner.getClass();

                    currentEvent.getX();
                    currentEvent.getY();

                    LocationClientCore client = listener.refresher.core;
                    int mapId = client.getEngineId();

                    // Span and ratio are computed once per saved event; for example, an initial
                    // span of 200 and a current span of 300 give ratio 1.5 and a log scale of
                    // about 0.405.
                    if (scaleRatio == -1.0F) {
                        if (currentSpan == -1.0F) {
                            currentSpan = ((float) Math.sqrt(deltaX * deltaX + deltaY * deltaY));
                        }
                        if (initialSpan == -1.0F) {
                            initialSpan = ((float) Math.sqrt(startDeltaX * startDeltaX + startDeltaY * startDeltaY));
                        }
                        scaleRatio = (currentSpan / initialSpan);
                    }
                    float ratio = scaleRatio;
                    float elapsed = timeDelta;

                    int pointX = (int) focusX;
                    int pointY = (int) focusY;
                    Point lastPoint = listener.lastPoint;
                    // moveX and moveY measure, in whole pixels, how far the focus moved since the
                    // previous move; lastPoint is then updated for the next one.
                    float moveX = Math.abs(pointX - lastPoint.x);
                    float moveY = Math.abs(pointY - lastPoint.y);
                    lastPoint.x = pointX;
                    lastPoint.y = pointY;
                    float logScale = (float) Math.log(ratio);
                    // pinchDetected is set only while refresher.touchCount is 0 or below, before
                    // any scale step has been counted there, and once set it keeps the rotation
                    // block below from running.
                    if ((listener.refresher.touchCount <= 0) && (Math.abs(logScale) > 0.2F)) {
                        listener.pinchDetected = true;
                    }

                    boolean changed = false;
                    try {
                        client.surface.getClass();

                        // Scaling starts once the absolute log scale exceeds 0.06, and after that
                        // it emits steps above 0.01. A step is emitted only if the focus moved at
                        // most 2 px on both axes or the step is at least 0.02, and only if time
                        // has passed since the baseline.
                        if ((!listener.scaleStarted) && (0.06F < Math.abs(logScale))) {
                            listener.scaleStarted = true;
                        }
                        if ((listener.scaleStarted) && (0.01F < Math.abs(logScale))) {
                            changed = true;
                            if ((((moveX <= 2.0F) && (moveY <= 2.0F)) || (Math.abs(logScale) >= 0.02F)) && (elapsed > 0.0F)) {
                                // Velocity is log scale per millisecond; absolute values fill a
                                // ten-slot ring indexed by the count modulo 10.
                                float velocity = logScale / elapsed;
                                listener.scaleVelocity = velocity;
                                int count = listener.refresher.touchCount;
                                listener.scaleHistory[(count % 10)] = Math.abs(velocity);
                                listener.refresher.touchCount = (count + 1);

                                client.addGestureMessage(ScaleEvent.create(101, logScale, pointX, pointY));
                                // Gesture state 1 follows a positive log scale, and state 2 a
                                // negative one.
                                if (logScale > 0.0F) {
                                    client.setGestureState(1);
                                } else {
                                    client.setGestureState(2);
                                }
                            }
                        }
                    } catch (Throwable error) {
                        ErrorLog.report("GLMapGestrureDetector", "onScaleRotate", error);
                        error.printStackTrace();
                    }
                    try {
                        client.surface.getClass();

                        GLMapEngine engine = client.engine;
                        // Rotation runs only when there is no engine or engine.k(mapId) returns
                        // false, and no pinch has been flagged.
                        boolean engineBusy = engine != null ? engine.k(mapId) : false;

                        if (!engineBusy && !listener.pinchDetected) {
                            double startAngle = Math.atan2(startDeltaY, startDeltaX);
                            double currentAngle = Math.atan2(deltaY, deltaX);
                            // Angle in degrees from the baseline vector to the current one; for
                            // example, a baseline of (100,0) and a current vector of (0,100) give
                            // 0° − 90° = −90°.
                            float angle = (float) ((startAngle - currentAngle) * 180.0D / 3.141592653589793D);
                            if ((!listener.rotateStarted) && (Math.abs(angle) >= 4.0F)) {
                                listener.rotateStarted = true;
                            }
                            // Rotation starts at 4°, and after that it emits steps above 1° when
                            // the focus moved at most 4 px on both axes or the step is at least
                            // 2°.
                            if ((listener.rotateStarted) && (1.0F < Math.abs(angle)) && (((moveX <= 4.0F) && (moveY <= 4.0F)) || (Math.abs(angle) >= 2.0F))) {
                                float velocity = angle / elapsed;
                                listener.rotateVelocity = velocity;
                                int count = listener.refresher.moveCount;
                                listener.rotateHistory[(count % 10)] = Math.abs(velocity);
                                listener.refresher.moveCount = (count + 1);

                                client.addGestureMessage(RotateEvent.create(101, angle, pointX, pointY));
                                changed = true;
                                client.setGestureState(6);
                            }
                        }
                    } catch (Throwable error) {
                        ErrorLog.report("GLMapGestrureDetector", "onScaleRotate", error);
                        error.printStackTrace();
                    }

                    // After an emitted step the baseline moves to this event, so the next move
                    // measures only the change since then.
                    if (changed) {
                        downEvent.recycle();
                        downEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            }
            // Cancel tells the listener the gesture ended before clearing state; a plain ACTION_UP
            // clears state without calling onGestureEnd.
            case MotionEvent.ACTION_CANCEL:
                listener.onGestureEnd(this);
                reset();
                break;
            case MotionEvent.ACTION_UP:
                reset();
                break;
            // A new pointer during a gesture restarts it: the listener sees an end and then a
            // begin, and the new pointer becomes secondary.
            case MotionEvent.ACTION_POINTER_DOWN: {
                listener.onGestureEnd(this);

                boolean wasPrimaryChanged = primaryChanged;

                // The ids are saved first because reset sets them to -1.
                int oldPrimaryId = primaryPointerId;
                int oldSecondaryId = secondaryPointerId;

                reset();

                downEvent = MotionEvent.obtain(event);

                // When primaryChanged is false, the old secondary becomes primary; otherwise the
                // old primary stays.
                primaryPointerId = (!wasPrimaryChanged ? oldSecondaryId : oldPrimaryId);

                secondaryPointerId = event.getPointerId(event.getActionIndex());

                primaryChanged = false;
                int primaryIndex = event.findPointerIndex(primaryPointerId);
                if ((primaryIndex < 0) || (primaryPointerId == secondaryPointerId)) {
                    primaryIndex = findInBoundsPointer(event, primaryPointerId == secondaryPointerId ? -1 : secondaryPointerId, primaryIndex);

                    primaryPointerId = event.getPointerId(primaryIndex);
                }
                saveEventState(event);

                listener.onGestureBegin(this);

                inProgress = true;
                break;
            }
        }
    }

    /**
     * Recycles both snapshots and clears the pair ids and the waiting, in-progress and cancelled
     * flags; the bounds, span values, primaryChanged and listener state are kept.
     */
    public final void reset() {
        if (downEvent != null) {
            downEvent.recycle();
            downEvent = null;
        }

        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }

        pointersInBounds = false;

        inProgress = false;

        primaryPointerId = -1;
        secondaryPointerId = -1;
        cancelled = false;
    }

    /**
     * Expects downEvent to be set, since the baseline indices are read from it. Copies the event
     * into currentEvent, invalidates the cached span and ratio, then fills the start and current
     * vectors, the midpoint focus, the elapsed time and the pair's summed pressures.
     */
    public final void saveEventState(MotionEvent event) {
        if (currentEvent != null) {
            currentEvent.recycle();
        }

        currentEvent = MotionEvent.obtain(event);
        currentSpan = (initialSpan = scaleRatio = -1.0F);

        MotionEvent previous = downEvent;

        int previousPrimary = previous.findPointerIndex(primaryPointerId);

        int previousSecondary = previous.findPointerIndex(secondaryPointerId);
        int currentPrimary = event.findPointerIndex(primaryPointerId);
        int currentSecondary = event.findPointerIndex(secondaryPointerId);

        // If either id is missing from the baseline or from the current event, the sequence is
        // cancelled, and the listener is told the gesture ended if it had begun.
        if ((previousPrimary < 0) || (previousSecondary < 0) || (currentPrimary < 0) || (currentSecondary < 0)) {
            cancelled = true;

            if (inProgress) {
                listener.onGestureEnd(this);
            }
        } else {
            float previousX1 = previous.getX(previousPrimary);
            float previousY1 = previous.getY(previousPrimary);
            float previousX2 = previous.getX(previousSecondary);
            float previousY2 = previous.getY(previousSecondary);
            float currentX1 = event.getX(currentPrimary);
            float currentY1 = event.getY(currentPrimary);
            float currentX2 = event.getX(currentSecondary);
            float currentY2 = event.getY(currentSecondary);
            float currentDeltaX = currentX2 - currentX1;
            float currentDeltaY = currentY2 - currentY1;
            startDeltaX = (previousX2 - previousX1);
            startDeltaY = (previousY2 - previousY1);
            deltaX = currentDeltaX;
            deltaY = currentDeltaY;
            // Focus is the pair's midpoint in view coordinates; for example, X values of 100 and
            // 300 give 200.
            focusX = (currentX1 + currentDeltaX * 0.5F);
            focusY = (currentY1 + currentDeltaY * 0.5F);
            timeDelta = (event.getEventTime() - previous.getEventTime());
            currentPressure = (event.getPressure(currentPrimary) + event.getPressure(currentSecondary));
            startPressure = (previous.getPressure(previousPrimary) + previous.getPressure(previousSecondary));
        }
    }
}
