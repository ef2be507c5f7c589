package app.request;

import looper.LooperHolder;
import scene.SceneDetector;
import scene.SceneListener;

/**
 * Tells the motion-scene listeners the current scene mode (kind 0: once the location thread is up,
 * so listeners registered during its start see the mode the detector already has). Only
 * listeners asking for scene-change events (bit 2) are told.
 */
public class ModeCallback implements Runnable {
    public final int kind;
    public final LooperHolder holder;

    public ModeCallback(int kind, LooperHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (!SceneDetector.active) {
            return;
        }
        for (Object item : SceneDetector.listeners) {
            if (item instanceof SceneListener) {
                SceneListener listener = (SceneListener) item;
                if ((listener.getWindow() & 2) != 0) {
                    listener.handleEvent(2);
                }
            }
        }
    }
}
