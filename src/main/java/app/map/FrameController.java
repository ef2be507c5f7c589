package app.map;

/**
 * Counts the frames the map still has to draw after a change (an animation or a marker moved);
 * the render loop takes one per frame drawn.
 */
public class FrameController {
    public int pendingFrames;

    /** Asks for at least count more frames. */
    public synchronized void requestFrames(int count) {
        if (count > pendingFrames) {
            pendingFrames = count;
        }
    }

    /** Takes one requested frame; false when none is left. */
    public synchronized boolean takeFrame() {
        if (pendingFrames <= 0) {
            return false;
        }
        pendingFrames--;
        return true;
    }
}
