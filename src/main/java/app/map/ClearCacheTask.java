package app.map;

import com.autonavi.base.ae.gmap.GLMapState;

/**
 * Map task run on the GL thread; kind picks the action. Kind 1 turns the camera back to north-up
 * and flat (bearing and tilt 0) after the map config's angles were cleared.
 */
public final class ClearCacheTask implements Runnable {
    public final int kind;
    public final LocationClientCore core;

    public ClearCacheTask(int kind, LocationClientCore core) {
        this.kind = kind;
        this.core = core;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                if (core.engine == null) {
                    return;
                }
                GLMapState state = core.engine.g();
                state.i(core.mapConfig.rotateAngle);
                state.h(core.mapConfig.tiltAngle);
                core.requestRender();
                return;
            }
            default:
                return;
        }
    }
}
