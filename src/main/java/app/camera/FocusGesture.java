package app.camera;

import mapmsg.GestureMessage;

/**
 * A two-finger gesture message with one value per step and the screen focus (x, y) it acts
 * around: the common part of ScaleEvent and RotateEvent.
 */
public abstract class FocusGesture extends GestureMessage {
    public float value;
    public int x;
    public int y;

    /** Fills in the message and returns it. */
    public final <T extends FocusGesture> T init(int kind, int state, float value, int x, int y) {
        this.kind = kind;
        this.state = state;
        this.value = value;
        this.x = x;
        this.y = y;
        return (T) this;
    }
}
